/*
 * UI manager contract: the query_ methods request root or added layouts by View or resource id.
 * The other methods set, show or remove the root view, add or remove views and inflate layouts
 * directly. draw_ui runs the configured render strategy.
 */
package com.sf.manager.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sf.manager.IManager;
import com.sf.utils.ui.render.IRender_Strategy;

public interface IUIManager extends IManager {
    public void query_add_layout(View view,ViewGroup.LayoutParams layout_params);
    public void query_add_layout(int res_Id, ViewGroup.LayoutParams layout_params);
    public void query_set_root_layout(int res_id);
    public void query_set_root_layout(View view);
    public FrameLayout getGlobal_frame_layout();

    public View getRoot_view();
    public void setRoot_view(View view);
    public void setRoot_view(int layout_id);
    public void show_root_view();
    public void remove_root_view();
    public void remove_view(View view);
    public View getLayout(int layout_id);
    public void add_view(View view, android.view.ViewGroup.LayoutParams layout_params);
    public IRender_Strategy getRender_strategy();

    public void setRender_strategy(IRender_Strategy render_strategy);

    public void draw_ui();
}
