/*
 * Holds one actor's frame tables and the image and sound index lists its actions use, as plain
 * shared array references. Instances come only from getActorData, because the constructor is
 * private. getActorData refuses to build one unless both the base-frame and action-frame tables
 * exist. releaseData drops every reference held here.
 */
package telravan.framework.ks;

public class ActorDataKS
{
    public short[][] baseFrames = null;
    public short[][] baseFramesLogic = null;
    public short[][] actionFrames = null;
    
    public short[] imgsUsedIndexs_actor = null; // 整个演员的图片集合
    public short[][] imgsUsedIndexs_action = null; // 动作的图片集合
    public short[][] soundsUsedIndexs_action = null; // 动作音效
    
    // 构造函数
    private ActorDataKS(short[][] baseFramesT,short[][] actionFramesT,
            short[] imgsUsedIndexsT,short[][] imgsUsedIndexs_actionT, short[][] soundsUsedIndexs_actionT,
            short[][] baseFramesLogicT)
    {
        baseFrames = baseFramesT;
        actionFrames = actionFramesT;
        imgsUsedIndexs_actor = imgsUsedIndexsT;
        imgsUsedIndexs_action = imgsUsedIndexs_actionT;
        soundsUsedIndexs_action = soundsUsedIndexs_actionT;
        baseFramesLogic = baseFramesLogicT;
    }
    
    /**
     * 
     * @param baseFramesT 基准帧数据
     * @param actionFramesT 组合帧数据
     * @param imgsUsedIndexsT 演员图片数据
     * @param imgsUsedIndexs_actionT 脚本中的动作图集合
     * @param soundsUsedIndexs_actionT 演员声音集合
     * @param baseFramesLogicT 逻辑帧所需数据
     * @return 基准帧或组合帧数据为空时返回null
     */
    public static ActorDataKS getActorData(
            short[][] baseFramesT,short[][] actionFramesT,
            short[] imgsUsedIndexsT,short[][] imgsUsedIndexs_actionT, short[][] soundsUsedIndexs_actionT,
            short[][] baseFramesLogicT)
    {
        // Only the two frame tables are required. The image, sound and logic arrays may each be
        // null, and ActorKS checks them before use.
        if(baseFramesT == null || actionFramesT == null)
        {
            return null;
        }
        return new ActorDataKS(baseFramesT, actionFramesT, imgsUsedIndexsT, imgsUsedIndexs_actionT, soundsUsedIndexs_actionT, baseFramesLogicT);
    }
    
    public void releaseData()
    {
        baseFrames = null;
        baseFramesLogic = null;
        actionFrames = null;
        imgsUsedIndexs_actor = null;
        imgsUsedIndexs_action = null;
        soundsUsedIndexs_action = null;
    }
}
