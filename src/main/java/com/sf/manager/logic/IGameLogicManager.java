/*
 * Contract for game logic: exec_logic advances state, paint_logic draws to a Graphics, and pause
 * and resume bracket a suspension.
 */
package com.sf.manager.logic;

import com.sf.manager.IManager;
import com.sf.utils.ui.Graphics;

/**
 * 对于资源加载，事件响应交给专门的管理器处理
 *
 */
public interface IGameLogicManager extends IManager{

    public void paint_logic(Graphics graphics);
    public void exec_logic();


    public void pause_logic();
    public void resume_logic();
}
