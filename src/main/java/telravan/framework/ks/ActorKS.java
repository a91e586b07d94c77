/*
 * Plays one actor's animation, keeping a position, the current actor, action and frame, and a tick
 * counter. Per-frame durations come from the ActorDataKS fetched from its AnimationKS. setActorID
 * must run before setAction or setFrame do anything, since both return early while actorData is
 * null. Each display call asks the animation to draw the current frame and, when drawing happened
 * and the actor is not paused, advances playback through nextFrame. Frame tables are flat per
 * action, with one record of getActionFrameStep() shorts per frame and the frame's duration at
 * offset 2.
 */
package telravan.framework.ks;

import com.sf.utils.ui.Graphics;

public class ActorKS
{
    public int posX,posY;
    public boolean isAlive = true;
    
    protected AnimationKS animation = null;
    public boolean visible = true;
    public boolean pause = false;
    public boolean loop = false;
    
    public int actorID = 0;
    public int actionID = 0;
    public int frameID = 0;
    public int frameDelay = 0;
    
    /**
     * 对应的NPCID
     */
    public int npcID = -1;
    
    protected ActorDataKS actorData = null;
    
    
    protected int[] frameStay = null;

    /**
     * 构造一个演员
     * 
     * @param animationT         使用该演员的动画
     */
    public ActorKS(AnimationKS animationT)
    {
        // With this constructor actorData stays null until setActorID is called, so setAction and
        // setFrame do nothing before that.
        isAlive = true;
        setAnimation(animationT);
    }
    public ActorKS(AnimationKS animationT,int actorID){
        isAlive = true;
        setAnimation(animationT);
        setActorID(actorID);
    }
    
    /**
     * 设置动画
     * 
     * @param animationT
     */
    public void setAnimation(AnimationKS animationT)
    {
        // A null argument is ignored and the previous animation is kept. Actor data is not
        // reloaded here, so call setActorID afterwards to read from the new animation.
        if(animationT != null)
        {
            this.animation = animationT;
        }
    }
    
    /**
     * 设置演员的ID,同时加载该演员的图片
     * @param actorIDT
     */
    public void setActorID(int actorIDT)
    {
        if(this.animation != null)
        {
        	// The ID is stored only when an animation exists; with none, the whole call is a
        	// no-op.
        	this.actorID = actorIDT;
            this.actorData = this.animation.getActorData(this.actorID);
            // An action or frame that the new actor lacks starts over at its first one.
            if(this.actorData != null && this.actorData.actionFrames != null)
            {
                if(this.actionID >= getActionsCount())
                {
                    this.actionID = 0;
                }
                if(this.frameID >= getFramesCount())
                {
                    this.frameID = 0;
                    this.frameDelay = 0;
                }
            }
            // Loads the whole actor's image set; per-action sets are handled by loadActionImgs.
            loadActorImgs();
        }
    }
    
    // 初始化并加载演员的所有图集
    private void loadActorImgs()
    {
        if(this.animation != null && this.actorData != null && this.actorData.imgsUsedIndexs_actor != null)
        {
            this.animation.initImages(this.actorData.imgsUsedIndexs_actor);
        }
    }
    
    /**
     * 加载一个动作的所有图集
     * @param actionId
     */
    private void loadActionImgs(int actionId)
    {
        if(this.animation != null)
        {
            // Reads the data afresh from the animation for the current actorID rather than using
            // the cached field. Any action index outside imgsUsedIndexs_action is silently
            // skipped.
            ActorDataKS actorData = this.animation.getActorData(this.actorID);
            if(actorData == null || actorData.actionFrames == null || actionId < 0 || actorData.imgsUsedIndexs_action == null || actionId >= actorData.imgsUsedIndexs_action.length)
            {
                return;
            }

            short[] imgsUsedIndexs = actorData.imgsUsedIndexs_action[actionId];
            if(imgsUsedIndexs != null)
            {
                this.animation.initImages(imgsUsedIndexs);
            }
        }
    }
    
    public void releaseDataRes()
    {
        // Order matters: releaseActorData is called with actorID while animation is still set, and
        // only then is the animation dropped. Afterwards display draws nothing and getLogicBox
        // returns null.
        this.actorData = null;
        if(this.animation != null)
        {
        	this.animation.releaseActorData(this.actorID);
        }
        this.animation = null;
    }
    
    /**
     * 释放所有演员的图集
     */
    public void releaseActorImgs()
    {
        if(this.animation != null && this.actorData != null && this.actorData.imgsUsedIndexs_actor != null)
        {
            this.animation.releaseImgs(this.actorData.imgsUsedIndexs_actor);
        }
    }
    
    /**
     * 释放当前动作的所有图集
     */
    public void releaseActionImgs()
    {
        // Releases only the current action's images, and every index is guarded, so a missing or
        // short imgsUsedIndexs_action is a no-op.
        if(this.animation != null && this.actorData != null && this.actorData.imgsUsedIndexs_action != null &&
                this.actionID >= 0 && this.actionID < this.actorData.imgsUsedIndexs_action.length &&
                this.actorData.imgsUsedIndexs_action[this.actionID] != null)
        {
            this.animation.releaseImgs(this.actorData.imgsUsedIndexs_action[this.actionID]);
        }
    }
    
    public void setAction(int actionIdT,int x,int y)
    {
        // Position is updated even when the action ID is rejected below.
        posX = x;
        posY = y;
        setAction(actionIdT);
    }
    
    public void setAction(int actionIdT)
    {
        if(this.actorData == null || this.actorData.actionFrames == null || actionIdT < 0 || actionIdT >= this.actorData.actionFrames.length)
        {
            return;
        }
        // Playback always restarts at frame 0. setFrame plays sounds only if the frame number
        // actually changes, so re-entering an action while already on frame 0 plays none.
        this.actionID = (short)actionIdT;
        setFrame(0);
    }
    
    /**
     * 设置一个动作
     * 
     * @param actionIdT
     * @param diff
     */
    public void setAction(int actionIdT,boolean diff)
    {
        if(this.actorData == null || this.actorData.actionFrames == null || actionIdT < 0 || actionIdT >= this.actorData.actionFrames.length)
        {
            return;
        }

        // 如果做差异化动作,而且与之前动作相同,那么不同步动作
        if(diff && this.actionID == actionIdT)
        {
            return;
        }
        this.actionID = (short)actionIdT;
        setFrame(0);
    }
    
    /**
     * 设置当前帧
     * 
     * @param frameId
     * @return true--成功设置 false--失败
     */
    public boolean setFrame(int frameId)
    {
        boolean flag = false;
        if(this.actorData != null && this.actorData.actionFrames != null && this.actionID >= 0 && this.actionID < this.actorData.actionFrames.length)
        {
            // Frame count is the action record length divided by the frame step; a 12-short record
            // with a step of 3 gives frames 0 to 3. Any index outside that range leaves frameID
            // unchanged and returns false.
            if(frameId >= this.actorData.actionFrames[this.actionID].length / animation.getActionFrameStep() || frameId < 0)
            {
                flag = false;
            }
            else
            {
                int oldFrameID = frameID;
                this.frameID = frameId;
                // Resetting the tick counter makes the new frame play its full duration.
                this.frameDelay = 0;
                //播放音效
                if(oldFrameID != frameID)
                {
                    checkSounds();
                }
                flag = true;
            }
        }
        else
        {
            flag = false;
        }
        
        return flag;
    }
    
    public boolean setDifFrame(int frameIDT)
    {
        // Returns false both when the frame is already current and when setFrame rejects it.
        if(frameIDT == this.frameID)
        {
            return false;
        }
        return setFrame(frameIDT);
    }
    
    /**
     * 设置下一帧
     */
    public void nextFrame()
    {
        // Only null data is checked here; actionID and frameID are assumed to be in range, as
        // setAction and setFrame keep them.
        if(this.actorData == null || this.actorData.actionFrames == null)
        {
            return;
        }

        // Each call is one tick: frameDelay counts ticks on the current frame, and the frame
        // advances once it reaches that frame's duration. With a duration of 3, the frame shows
        // for three calls.
        int oldFrameID = frameID;
        /*
         * 当前的显示时间加1
         */
        this.frameDelay++;
        /*
         * 判断这个动作是否需要切换到下一帧，根据播放的时间和当前帧需要播放的时间决定
         */
        if(this.frameDelay >= this.actorData.actionFrames[this.actionID][this.frameID * animation.getActionFrameStep() + 2])
        {
            /*
             * 需要切换
             */
            // 将需要播放的时间置为0
            frameDelay = 0;
            // 切换到下一帧
            frameID++;
            // 如果切换过后帧数到达这个动作帧数的上限
            if(frameID >= this.actorData.actionFrames[this.actionID].length / animation.getActionFrameStep())
            {
                // 如果是循环播放,直接切换到第0帧(基准帧)
                if(loop)
                {
                    // Wrapping sets frame 0 with frameDelay already 0, so frame 0's sounds are
                    // checked again on each loop, unless the action has a single frame.
                    frameID = 0;
                }
                else
                {
                    /*
                     * 如果动作不需要循环播放，将帧设置为最后一帧并且用光剩余时间
                     */
                    frameID--;
                    // Parking the last frame one tick below its duration means every later call
                    // reaches the duration again and lands back here, so a non-looping action
                    // stays on its last frame. frameID ends equal to its old value, so no sound
                    // repeats.
                    frameDelay = (short)(this.actorData.actionFrames[this.actionID][frameID * animation.getActionFrameStep() + 2] - 1);
                }
            }
        }
        
        //播放音效
        if(oldFrameID != frameID && frameDelay == 0)
        {
            // Sounds are checked only on a real frame change, at the first tick of the new frame.
            checkSounds();
        }
    }
    
    /**
     * 判断是否播放到达当前动作的最后一帧
     * 
     * @return true--是 false--不是
     */
    public boolean isEndFrame(){
        if(this.actorData == null || this.actorData.actionFrames == null)
        {
            return false;
        }
        // True on the last frame index, for example frame 3 of a four-frame action, however many
        // ticks of it remain.
        return this.frameID == this.actorData.actionFrames[this.actionID].length/animation.getActionFrameStep() - 1;
    }
    
    // 检测当前动作数据哪些帧需要播放哪些音效
    public void checkSounds()
    {
        // Runs only when the animation's flagSoundIndex is set; animation must be non-null here
        // because it is dereferenced first.
        if(animation.flagSoundIndex && actorData != null)
        {
            short[][] soundsData_actions = this.actorData.soundsUsedIndexs_action;
            
            if(soundsData_actions == null)
            {
                return;
            }
            
            short[] soundData = soundsData_actions[this.actionID];
            // Each action's sound data is flat triples of frame index, sound ID and play time; the
            // loop stops at the first triple whose frame matches frameID.
            for(int i=0;i<soundData.length;i+=3)
            {
                if(soundData[i] == this.frameID)
                {
                    short soundIndex = soundData[i+1]; // 声音ID
                    short soundTime = soundData[i+2]; // 声音播放的时间
                    break;
                }
            }
        }
    }
    
    
    /**
     * 判断动画是否结束
     */
    public boolean atActionEnd() {
        return atActionEnd(0);
    }
    public boolean atActionEnd(int gap) {
        // gap counts frames before the last: with a four-frame action and gap 1, frames 2 and 3
        // count as the end. Unlike isEndFrame there is no null check, so actorData must be loaded.
        return frameID >= actorData.actionFrames[actionID].length / animation.getActionFrameStep() - 1 - gap;
    }

    /**
     * 判断动作是否已经执行完成（播放完毕）
     * 
     * @return
     */
    public boolean getOver() {
        // Here the frame count is the record length divided by 3. With a 12-short record the
        // result is true on frame 3 once frameDelay reaches its duration minus one, which is where
        // nextFrame parks a non-looping action.
        return (frameID >= actorData.actionFrames[actionID].length / 3 - 2 + 1 && (frameDelay + 1 >= actorData.actionFrames[actionID][frameID * animation.getActionFrameStep() + 2]));
    }
    public boolean getOver(int gap) {
        // With gap 0 this is true on the last frame, and each unit of gap moves the threshold one
        // frame earlier; frameDelay is ignored.
        return (frameID + 1 + gap >= actorData.actionFrames[actionID].length / 3);
    }

    public void setPosition(int x, int y)
    {
        posX = x;
        posY = y;
    }
    
    public void setFrameDelay(int frameDelayID) {
        // The value is narrowed to short before being stored, so values outside the short range
        // wrap.
        frameDelay = (short)frameDelayID;
    }
    public AnimationKS getAnimation(){
        return animation;
    }
    public int getActorID() {
        return actorID;
    }
    public int getActionID() {
        return actionID;
    }
    
    public int getActionsCount(){
        return (this.actorData == null || this.actorData.actionFrames == null ? 0 : this.actorData.actionFrames.length);
    }
    
    public int getFrameID() {
        return frameID;
    }
    public int getFrameDelay() {
        return frameDelay;
    }
    public int getFramesCount()
    {
        // Returns 0 when no data is loaded or actionID is out of range; setActorID then sees
        // frameID as too large and resets it.
        return (this.actorData == null || this.actionID < 0 || this.actionID >= getActionsCount() ? 0 : this.actorData.actionFrames[this.actionID].length / animation.getActionFrameStep());
    }
    
    public void display(Graphics g)
    {
        // Playback advances only when a frame was drawn, so an invisible actor or one without
        // animation stays on its frame.
        boolean flag = displaySingleFrame(g, this.actorID, this.actionID, this.frameID, this.posX, this.posY, 255);
        if(flag && !pause)
        {
            nextFrame();
        }
    }
    
    public void display(Graphics g,int cameraL,int cameraT,int alpha)
    {
        // Camera offsets are subtracted from the world position to get the drawing position; the
        // same advance rule as the plain display applies.
        boolean flag = displaySingleFrame(g, this.actorID, this.actionID, this.frameID, this.posX - cameraL, this.posY - cameraT,alpha);
        if(flag && !pause)
        {
            nextFrame();
        }
    }
    
    public boolean displaySingleFrame(Graphics g,int actorID,int actionID,int frameID,int x,int y,int alpha){
        boolean result = false;
        
        // Returns true whenever drawKeyFrame was called, whatever it actually drew.
        if(this.animation != null && this.visible)
        {
            animation.drawKeyFrame(g, actorID, actionID, frameID, x, y,alpha);
            result = true;
        }
        
        return result;
    }
    
    /**
     * 得到一种类型的逻辑相交框
     * 
     * @param logicType 逻辑相交框的类型
     * @param cameraL
     * @param cameraT
     * @return 返回的逻辑相交框数据:int[] logicBoxData =
     *         {x,y,w,h,x,y,w,h,x,y,w,h.......}
     */
    public int[] getLogicBox(int logicType,int cameraL,int cameraT)
    {
        int[] result = null;
        if(this.animation != null)
        {
            // Boxes come back as flat x, y, w, h groups at the camera-adjusted position; the
            // overload without camera arguments uses the world position.
            result = this.animation.getLogicBox(logicType, this.actorID, this.actionID, this.frameID, this.posX - cameraL, this.posY - cameraT);
        }
        return result;
    }
    
    public int[] getLogicBox(int logicType)
    {
        int[] result = null;
        if(this.animation != null)
        {
            result = this.animation.getLogicBox(logicType, this.actorID, this.actionID, this.frameID, this.posX, this.posY);
        }
        return result;
    }
    
    
    public int[] getLogicBoxByID(int logicType,int frameID)
    {
        int[] result = null;
        if(this.animation != null)
        {
            // Queries the given frame of the current action instead of the playing frame.
            result = this.animation.getLogicBox(logicType, this.actorID, this.actionID, frameID, this.posX, this.posY);
        }
        return result;
    }
    
    
    public int[] getLogicBoxByID(int[] dataBoxs,int logicType,int cameraL,int cameraT,int actionId,int frameID)
    {
        int[] result = null;
        if(this.animation != null)
        {
            // Lets callers query any action and frame of this actor, not only the playing ones, at
            // the camera-adjusted position.
            result = this.animation.getLogicBox(logicType, this.actorID, actionId, frameID, this.posX - cameraL, this.posY - cameraT);
        }
        return result;
    }
    
    public int[] getLogicBoxByID(int logicType,int actionId,int frameID)
    {
        int[] result = null;
        if(this.animation != null)
        {
            result = this.animation.getLogicBox(logicType, this.actorID, actionId, frameID, this.posX, this.posY);
        }
        return result;
    }
    
    public byte getAttackVector(int actionId,int frameID)
    {
        byte result = -1;
        if(this.animation != null)
        {
            // -1 means there is no animation; otherwise the value comes from the animation for the
            // given action and frame.
            result = this.animation.getAttackVector(this.actorID, actionId, frameID);
        }
        return result;
    }
    
    public byte getAttackVector()
    {
        byte result = -1;
        // Negative current IDs also yield -1 without querying the animation.
        if(this.actionID >= 0 && this.frameID >= 0)
        {
            result = getAttackVector(this.actionID,this.frameID);
        }
        return result;
    }
}
