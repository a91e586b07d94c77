/*
 * Loads an animation package from raw resources, then draws its frames and answers frame queries.
 * getAnimation reads the header through initBaseData: the flags, the image, sound and text name
 * tables, the clip rectangles and the actor count. loadActorData must then be called to fill
 * actor_data_list, reading either one combined resource or one resource per actor. Each actor has
 * base frames, which are lists of clip pieces with offsets and transform flags, and action frames
 * that point at base frames. drawKeyFrame, getLogicBox and getAttackVector all go from an action
 * frame to a base frame and then through clip_list, while images are loaded and released by name
 * through the shared image resource manager.
 */
package telravan.framework.ks;

import com.sf.utils.resource.RawUtil;
import com.sf.utils.ui.Graphics;
import com.sf.utils.ui.img.AbstractImage;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.common.GameUtil;
import telravan.framework.main.MainManager;

/**
 * Instances are only made by getAnimation, and the flags and strides read from the header apply to
 * every actor in the package.
 */
public class AnimationKS implements ConstKs{
	/**
	 * Name of the header resource; actor data is read from this name plus "_all", or plus "_" and
	 * the actor index.
	 */
	private String res_name;
	
	// 基础帧的步
	private byte BASE_FRAME_STEP = 4;
	// 实例帧的步
	private byte ACTION_FRAME_STEP = 3;
	
	/** 所有的裁剪数据,描述贴图在实例中的分割 */
	public short[][] clip_list = null;
	/** 动作实例数据列表 */
	public ActorDataKS[] actor_data_list = null;
	/** 文件偏移量列表 */
	public int[] actor_data_offset_list = null;
	/** 文本字符列表 */
	public String[] text_list = null;
	/** 图片列表 */
	public String[] image_name_list = null;;
	/**
	 * Filled together with image_name_list, one name read after each image name, so index i of
	 * both lists belongs to the same image entry.
	 */
	private String[] alpha_image_name_list = null;
	/** 声音列表 */
	public String[] sound_name_list = null;;
	
	/** 图片索引标记 */
	public boolean flagImageIndex = false;
	/** 声音索引标记 */
	public boolean flagSoundIndex = false;
	/** 攻击向量标记 */
	public boolean flagAttackVector = false;
	/** 数据分割标记 */
	private boolean flagDataSplitted = false;
	
	/**
	 * Private so that callers go through getAnimation, which throws away objects whose header
	 * fails to parse.
	 */
	private AnimationKS(){}
	
	/**
	 * Returns null for a null name, or when initBaseData fails, after releasing whatever was
	 * partly filled. Actor data is not read here, so loadActorData has to be called afterwards.
	 */
	public static AnimationKS getAnimation(String resName){
		if(resName == null) return null;
		AnimationKS anim = new AnimationKS();
		anim.res_name = resName;
		if(!anim.initBaseData()){
			anim.releaseRes();
			anim = null;
		}
		return anim;
	}
	
	/** 初始化基础数据,除actor实例 */
	private boolean initBaseData(){
		// 获取流
		DataInputStream dataIn = null; 
		String fileName = res_name;
		boolean success = true;
		// Header layout in read order: four flag booleans, an image count with name pairs, sound
		// names only when flagSoundIndex is set, texts, clips of five shorts, the actor count, and
		// per-actor offsets only in the combined layout. Any read error sets success to false, and
		// the stream is closed in finally either way.
		try{
			dataIn = RawUtil.getRawResourceStream(MainManager.getInstance().getMain_app(), fileName);
			// 图片索引 音频索引 攻击向量 图片数据分割 标记
			flagImageIndex = dataIn.readBoolean();
			flagSoundIndex = dataIn.readBoolean();
			flagAttackVector = dataIn.readBoolean();
			flagDataSplitted = dataIn.readBoolean();
			// Action frames grow from three to four shorts when attack vectors are stored, so
			// every index into actionFrames must use this field rather than a fixed number.
			ACTION_FRAME_STEP += flagAttackVector?1:0;
			
			short len;
			short i;
			// 图片名称列表和透明图片名称列表
			len = dataIn.readShort();
			// A count of zero or less leaves both name lists null.
			if(len > 0){
				image_name_list = new String[len];
				alpha_image_name_list = new String[len];
				for(i = 0;i<len;i++){
					image_name_list[i] = dataIn.readUTF();
					alpha_image_name_list[i] = dataIn.readUTF();
				}
			}
			// 声音名称列表
			if(flagSoundIndex){
				len = dataIn.readShort();
				if(len > 0){
					sound_name_list = new String[len];
					for(i = 0;i<len;i++){
						sound_name_list[i] = dataIn.readUTF();
					}
				}
			}
			// 文本列表
			len = dataIn.readShort();
			if(len > 0){
				text_list = new String[len];
				for(i = 0;i<len;i++){
					text_list[i] = dataIn.readUTF();
				}
			}
			// 裁剪列表
			clip_list = null;
			len = dataIn.readShort();
			if(len>0){
				clip_list = new short[len][];
				for(i = 0;i<len;i++){
					clip_list[i] = new short[5];
					// Element 0 is what drawKeyFrame passes to GameUtil.getResType and
					// getImageResName, and what loadActorData tests to pick out logic pieces.
					clip_list[i][0] = (short) (dataIn.readShort()&0xFFFF);// 图片资源索引
					clip_list[i][1] = (short) (dataIn.readShort()&0xFFFF);// x
					clip_list[i][2] = (short) (dataIn.readShort()&0xFFFF);// y
					clip_list[i][3] = (short) (dataIn.readShort()&0xFFFF);// 宽
					clip_list[i][4] = (short) (dataIn.readShort()&0xFFFF);// 高
				}
			}
			// 动作实例列表
			short nbActors = dataIn.readShort();
			// With a count of zero or less the array stays null, and loadActorData then returns at
			// once.
			if(nbActors > 0 && actor_data_list == null){
				actor_data_list = new ActorDataKS[nbActors];
			}
			// In the combined layout the header also holds one int per actor, which loadActorData
			// passes to skip() to step past actors that were not asked for.
			if(!flagDataSplitted){
				actor_data_offset_list = new int[nbActors];
				for(i=0;i<nbActors;i++){
					actor_data_offset_list[i] = dataIn.readInt();
				}
			}
		}catch(Exception e){
			success = false;
			e.printStackTrace();
		}finally{
			if(dataIn!=null){
				try {
					dataIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return success;
	}
	
	/**
	 *  读取角色数据
	 * @param actorIDs (null:读取所有)
	 */
	public void loadActorData(int[] actorIDs){
		// 合法检查
		if(actor_data_list == null) return;
		// Reads actor records in index order and builds an ActorDataKS for each requested one; a
		// null actorIDs means every actor. Slots that are already filled are left alone, so
		// loading twice keeps the first instance.
		int i,j,k;
		DataInputStream dataIn = null;
		try{
			//合并操作
			if(!flagDataSplitted) {
				// The combined resource is one sequential stream with the actor records back to
				// back, so actors must be read or skipped strictly in index order.
				dataIn = RawUtil.getRawResourceStream(MainManager.getInstance().getMain_app(), res_name+"_all");
			}
			// 临时向量缓存
			Vector tempVector = new Vector();
			Vector tempVector2 = new Vector();
			
			for(i = 0;i<actor_data_list.length;i++){
				boolean need = true;
				// Linear search of actorIDs; IDs outside the actor range never match, and
				// duplicates have no extra effect.
				if(actorIDs!=null) {
					need = false;
					boolean find = false;
					for(int iNeed = 0;iNeed < actorIDs.length;iNeed++){
						if(actorIDs[iNeed] == i) {
							find = true;
							break;
						}
					}
					if (find) need=true;
				}
				
				// 开始
				if(flagDataSplitted) {
					if(dataIn != null) dataIn.close();
					dataIn = RawUtil.getRawResourceStream(MainManager.getInstance().getMain_app(), res_name+"_"+i);
					if(!need) continue;
				}else{
					if(!need) {
						// Moves the combined stream forward by this actor's header entry, so the
						// next pass starts at the next actor's record.
						dataIn.skip(actor_data_offset_list[i]);
						continue;
					}
				}
				// 基础帧
				short[][] baseFrames = null;
				short[][] baseFramesLogic = null;
				// 动作帧
				short[][] actionFrames = null;
				// 动作实例用图 索引
				short[] imgsUsedIndexs = null;
				// 动作图片和声音
				short[][] imgsUsedIndexs_action = null;
				short[][] soundsUsedIndexs_action = null;

				//基础帧				
				short nbBaseFrames = dataIn.readShort();
				byte byteFormat = dataIn.readByte();
				if(nbBaseFrames > 0){
					baseFrames = new short[nbBaseFrames][];
					baseFramesLogic = new short[nbBaseFrames][];
					for(j = 0;j<nbBaseFrames;j++){						
						// Each piece is a short clip index, x and y offsets and an unsigned flag
						// byte, kept as BASE_FRAME_STEP shorts.
						short nbClips= dataIn.readShort(); 
						if(nbClips>0){
							short[] baseFrameTemp;	
							tempVector.removeAllElements();
							tempVector2.removeAllElements();
							for(k=0;k<nbClips;k++){
								baseFrameTemp = new short[BASE_FRAME_STEP];
								baseFrameTemp[0] = dataIn.readShort();
								if(byteFormat == 0){
									baseFrameTemp[1] = dataIn.readShort();
									baseFrameTemp[2] = dataIn.readShort();
								}else{
									baseFrameTemp[1] = dataIn.readByte();
									baseFrameTemp[2] = dataIn.readByte();
								}
								// Masked so the flag is 0 to 255 and never negative when it later
								// indexes TRANS_ARRAY.
								baseFrameTemp[3] = (short) (dataIn.readByte()&0xff);
								tempVector.addElement(baseFrameTemp);
							}
							// 逻辑裁剪（碰撞盒等）移入逻辑帧
							for(k = 0;k<nbClips && k<tempVector.size();k++){
								baseFrameTemp = (short[]) tempVector.elementAt(k);
								// The clip index must be valid for clip_list, else this throws and
								// the catch below stops loading the remaining actors.
								int resID = clip_list[baseFrameTemp[0]][0];
								if(resID >= 6410
										&& resID <= 6665){
									tempVector2.addElement(baseFrameTemp);
									tempVector.removeElementAt(k);
									k--;
								}
							}
							// Flattens the drawable pieces into BASE_FRAME_STEP shorts each, so
							// piece k starts at 4*k. Example: three pieces give a twelve-short
							// array with the second piece at 4..7.
							baseFrames[j] = new short[tempVector.size()*BASE_FRAME_STEP];
							for(k=0;k<tempVector.size();k++){
								baseFrameTemp = (short[]) tempVector.elementAt(k);
								baseFrames[j][BASE_FRAME_STEP*k+0] =
									baseFrameTemp[0];
								baseFrames[j][BASE_FRAME_STEP*k+1] =
									baseFrameTemp[1];
								baseFrames[j][BASE_FRAME_STEP*k+2] =
									baseFrameTemp[2];
								baseFrames[j][BASE_FRAME_STEP*k+3] =
									baseFrameTemp[3];
							}
							// Same flattening for logic pieces; a frame with no logic pieces gets
							// an empty array rather than null, so getLogicBox can read its length.
							baseFramesLogic[j] = new short[tempVector2.size()*BASE_FRAME_STEP];
							for(k=0;k<tempVector2.size();k++){
								baseFrameTemp = (short[]) tempVector2.elementAt(k);
								baseFramesLogic[j][BASE_FRAME_STEP*k+0] =
									baseFrameTemp[0];
								baseFramesLogic[j][BASE_FRAME_STEP*k+1] =
									baseFrameTemp[1];
								baseFramesLogic[j][BASE_FRAME_STEP*k+2] =
									baseFrameTemp[2];
								baseFramesLogic[j][BASE_FRAME_STEP*k+3] =
									baseFrameTemp[3];
							}
						}else{
							// a base frame without pieces draws nothing
							baseFrames[j] = new short[0];
							baseFramesLogic[j] = new short[0];
						}
					}
				}
				
				//实例帧
				short nbActions = dataIn.readShort();
				if(nbActions > 0){
					actionFrames = new short[nbActions][];
					if(flagImageIndex){
						imgsUsedIndexs_action = new short[nbActions][];
					}
					if(flagSoundIndex){
						soundsUsedIndexs_action = new short[nbActions][];
					}
					
					for(j = 0;j<nbActions;j++){
						short nbActionFrames = dataIn.readShort();
						// An action with no frames leaves its actionFrames slot null.
						if(nbActionFrames > 0){
							actionFrames[j] = new short[nbActionFrames*ACTION_FRAME_STEP];
							for(k=0;k<nbActionFrames;k++){
								actionFrames[j][ACTION_FRAME_STEP*k+0] = dataIn.readShort();
								actionFrames[j][ACTION_FRAME_STEP*k+1] = (short) (dataIn.readByte()&0xFF);
								actionFrames[j][ACTION_FRAME_STEP*k+2] = (short) (dataIn.readByte()&0xFF);
								if(flagAttackVector){
									actionFrames[j][ACTION_FRAME_STEP*k+3] = (short) (dataIn.readByte()&0xFF);
								}
							}
						}
						// 动作图片索引
						if(flagImageIndex){
							short nbIndexs = dataIn.readShort();
							imgsUsedIndexs_action[j] = new short[nbIndexs];
							for(k = 0;k<nbIndexs;k++){
								imgsUsedIndexs_action[j][k] = dataIn.readShort();
							}
						}
						// 动作声音索引
						if(flagSoundIndex){
							// The stored count is multiplied by three, so each sound entry takes
							// three shorts; a count of 2 reads six shorts.
							soundsUsedIndexs_action[j] = new short[dataIn.readShort()*3];
							for(k = 0;k<soundsUsedIndexs_action[j].length;k++){
								soundsUsedIndexs_action[j][k] = dataIn.readShort();
							}
						}														
					}
				}
				// 图片索引
				if(flagImageIndex){
					// Image indices for the whole actor, read after all of its actions.
					short nbIndexs = dataIn.readShort();
					imgsUsedIndexs = new short[nbIndexs];
					for(j = 0;j<nbIndexs;j++){
						imgsUsedIndexs[j] = dataIn.readShort();							
					}
				}
				
				// An actor is built only when it has at least one base frame and one action.
				// Otherwise its record is still consumed but the slot stays null, and a slot that
				// is already filled is never replaced.
				if(baseFrames != null 
						&& actionFrames != null && actor_data_list[i] == null){
					actor_data_list[i] = ActorDataKS.getActorData(baseFrames, actionFrames, imgsUsedIndexs, imgsUsedIndexs_action, soundsUsedIndexs_action,baseFramesLogic);
				}
			}
			tempVector.removeAllElements();
			tempVector2.removeAllElements();
			// The split layout closes its last per-actor stream here; in the combined layout the
			// finally below closes the stream.
			if(flagDataSplitted) {
				dataIn.close();
				dataIn = null;			
			}
		}catch(Exception e){
			e.printStackTrace();			
		}finally{
			if (dataIn != null) {
				try {
					dataIn.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	
	// ***********************************************************************************************************
	
	
	/**
	 * 获取整个动画包所有用到的图片的资源名称
	 * @param image_index 索引
	 * @return
	 */
	public String getImageResName(int image_index){
		// Checks only the bounds; image_name_list must have been filled by initBaseData.
		return image_index>=0 && image_index < image_name_list.length
		?image_name_list[image_index]:null;
	}
	
	/** 图片资源初始化(全部) */
	public void initAllImages(){
		for(int i =0;i < image_name_list.length;i++){
			// Loads every image of the package through the shared manager, whether or not any
			// actor uses it.
			MainManager.getInstance().getImageResManager().getImageRes(image_name_list[i]	, true);
		}
	}
	
	/** 
	 * 图片资源初始化(单个) 
	 * @param actorID （若没有则忽略）
	 */
	public void initImages(int actorID){
		// Does nothing for an actor out of range or not yet built by loadActorData; otherwise
		// loads each image named by that actor's index list.
		if(actor_data_list!=null&& 
			actorID>=0 && actorID < actor_data_list.length &&
			actor_data_list[actorID] != null){
			short imgIndexs[] = actor_data_list[actorID].imgsUsedIndexs_actor;
			for(int i = 0;i < imgIndexs.length;i++){
				MainManager.getInstance().getImageResManager().getImageRes(image_name_list[imgIndexs[i]], true);
			}
		}
	}
	
	
	
	/**
	 * 加载图片资源
	 * @param imgIndexs 图片索引
	 */
	public void initImages(short imgIndexs[]){
		// Indices go straight into image_name_list, so each one must be below the image count.
		for(int i = 0;i < imgIndexs.length;i++){
			MainManager.getInstance().getImageResManager().getImageRes(image_name_list[imgIndexs[i]], true);
		}
	}
	
	/** 点阵图像初始化(单个) */
	public void initImage(int imageIndex){
		MainManager.getInstance().getImageResManager().getImageRes(image_name_list[imageIndex], true);
	}
	
	// *************************************************************************************************************

	public void releaseRes(){
		// Images are released first because releaseImgs looks names up in image_name_list, which
		// releaseData sets to null.
		releaseImgs();
		releaseData();
	}
	
	public void releaseData(){
		int i;
		// Clears the header tables and every actor, while the flags and strides keep their values.
		clip_list = null;
		if(text_list != null){
			for(i = 0;i<text_list.length;i++){
				text_list[i] = null;
			}
			text_list = null;
		}
		if(image_name_list !=null){
			for(i = 0;i<image_name_list.length;i++){
				image_name_list[i] = null;
			}
			image_name_list = null;
		}
		if(sound_name_list !=null){
			for(i = 0;i<sound_name_list.length;i++){
				sound_name_list[i] = null;
			}
			sound_name_list = null;
		}
		releaseActorData(null);
	}
	
	/** 释放动作实例数据 */
	public void releaseActorData(int[] actorIDs){
		// Null means every actor; otherwise each listed ID goes to the single-ID version, which
		// ignores invalid or unloaded IDs.
		if(actorIDs == null){
			if(actor_data_list !=null){
				for(int i =0;i < actor_data_list.length;i++){
					releaseActorData(i);
				}
			}
		}else{
			for(int i =0;i < actorIDs.length;i++){
				releaseActorData(actorIDs[i]);
			}
		}
	}
	
	/** 释放动作实例数据(单个) */
	public void releaseActorData(int actorID){
		if(actor_data_list !=null && 
				actorID>=0 && actorID < actor_data_list.length && actor_data_list[actorID] != null){
			// The actor's own arrays are released before the slot is cleared, and a null slot can
			// be rebuilt by a later loadActorData.
			actor_data_list[actorID].releaseData();
			actor_data_list[actorID]=null;
		}
	}
	
	public void releaseImgs(){
		// Removes every image of the package from the manager by name, but keeps the name table.
		if(image_name_list == null) return;
		for(int i =0;i < image_name_list.length;i++){
			MainManager.getInstance().getImageResManager().removeImageRes(image_name_list[i]);
		}
	}
	
	/**
	 * Removes only the images in this actor's index list; invalid or unloaded actor IDs do
	 * nothing.
	 */
	public void releaseImgs(int actorID){
		if(actor_data_list!=null&& actorID>=0 && actorID < actor_data_list.length
			&& 
				actor_data_list[actorID] != null){
			
			short imgIndexs[] = actor_data_list[actorID].imgsUsedIndexs_actor;
			for(int i = 0;i < imgIndexs.length;i++){
				MainManager.getInstance().getImageResManager().removeImageRes(image_name_list[imgIndexs[i]]);
			}
		}
	}
	
	/**
	 * Each ID must lie inside the actor array, while actors that are not loaded are skipped.
	 */
	public void releaseActorImgs(int actorID[]){
		if(actor_data_list !=null){
			for(int k=0;k<actorID.length;k++){
				if(actor_data_list[actorID[k]] != null ){					
					short imgIndexs[] = actor_data_list[actorID[k]].imgsUsedIndexs_actor;
					for(int i = 0;i < imgIndexs.length;i++){
						MainManager.getInstance().getImageResManager().removeImageRes(image_name_list[imgIndexs[i]]);
					}
				}
			}
		}
	}
	
	/** 释放动画包图片资源 (单个）*/
	public void releaseImg(int imgIndex){
		MainManager.getInstance().getImageResManager().removeImageRes(image_name_list[imgIndex]);
	}
	
	/** 释放动画包图片资源当前角色(多个) */
	public void releaseImgs(short[] imgIndexs){
		// A null array is ignored.
		if(imgIndexs != null){
			for(int i = 0;i < imgIndexs.length;i++){
				int index = imgIndexs[i];
				MainManager.getInstance().getImageResManager().removeImageRes(image_name_list[index]);
			}
		}
	}
	
	// 外部数据 （以下所说实例皆为动作实例）
	/**
	 * 获取实例
	 * @param actorID
	 * @return
	 */
	public ActorDataKS getActorData(int actorID){
		// Null when the ID is out of range or loadActorData has not built that actor.
		return actor_data_list!=null && actorID >= 0 && actorID < actor_data_list.length
		? actor_data_list[actorID] : null; 
	}
	
	/**
	 * 实例数量
	 * @return
	 */
	public int getActorCount(){
		// Returns -1 when the header declared no actors, since the array then stays null.
		return actor_data_list == null ? -1
				:actor_data_list.length;
	}
	
	/**
	 * 获取逻辑碰撞盒子
	 * @param logicType 逻辑类型
	 * @param actorId 实例ID
	 * @param actionId 动作ID
	 * @param frameId 帧ID
	 * @param x 锚点（x,y）
	 * @param y 
	 * @return int[4*N] （N：裁剪数据（裁剪碰撞盒，攻击盒等））
	 */
	public int[] getLogicBox(int logicType,int actorId,int actionId,int frameId, int x,int y){
		// Out-of-range actor IDs give null; other IDs are passed on with this package's clip_list.
		return actor_data_list!=null && actorId < actor_data_list.length && actorId >= 0 
		?getLogicBox(logicType,clip_list,actor_data_list[actorId], actionId, frameId, x, y)
		:null;
	}
	
	/**
	 * Returns four ints per logic piece: left, top, width and height, in the same coordinates as x
	 * and y. Groups belonging to pieces whose clip index is out of range stay zero at the end of
	 * the array.
	 */
	public int[] getLogicBox(int logicType,short[][] all_clips,ActorDataKS actorData,int actionId,int frameId, int x,int y){
		int[] dataBoxs;
		if(actorData == null || all_clips == null) {
			dataBoxs = null;
		}else if(actionId >= actorData.actionFrames.length|| 
				frameId >= actorData.actionFrames[actionId].length/ACTION_FRAME_STEP){
			dataBoxs = null;
		}else{			
			short baseFrameIndex = actorData.actionFrames[actionId][ACTION_FRAME_STEP*frameId+0];
			// 翻转属性
			byte frameFlag = (byte) actorData.actionFrames[actionId][ACTION_FRAME_STEP*frameId+1];
			short[] frame = actorData.baseFramesLogic[baseFrameIndex];
			int findCount = 0;
			// 贴图数量
			int num = frame.length/BASE_FRAME_STEP;
			dataBoxs = new int[frame.length];
			for(int i =0;i < num ;i++){
				int clipID = frame[BASE_FRAME_STEP*i];
				int off_x = frame[BASE_FRAME_STEP*i+1];
				int off_y = frame[BASE_FRAME_STEP*i+2];
				byte clip_Flag = (byte) frame[BASE_FRAME_STEP*i+3];
				if(clipID < all_clips.length){
					int _w = all_clips[clipID][3];
					int _h = all_clips[clipID][4];
					int cx = x;
					int cy = y;
					int wReal = _w;
					int hReal = _h;
					// Bit 0x02 mirrors the x offset, 0x01 the y offset, and 0x04 swaps the two;
					// the piece flag is then combined with the frame flag through TRANS_ARRAY.
					if(frameFlag!=0){
						if((frameFlag&0x02)!=0) off_x = -off_x;
						if((frameFlag&0x01)!=0) off_y = -off_y;
						if((frameFlag&0x04)!=0){
							int off_xo = off_x;
							off_x = off_y;
							off_y = off_xo;
						}
						clip_Flag = TRANS_ARRAY[clip_Flag][frameFlag];
					}
					// The swap here tests the flag after it has been combined with the frame flag,
					// which gives the same sizes as drawKeyFrame's two swaps.
					if((clip_Flag & (0x04)) != 0){
						wReal = _h;
						hReal = _w;
					}
					// Centres the box on anchor plus offset. Example: anchor (100, 50), offset
					// (10, -4), clip 20 by 8 and frame flag 0x02 make off_x -10, so the box is
					// left 80, top 42, width 20, height 8.
					cx += off_x - wReal/2;
					cy += off_y - hReal/2;
					
					dataBoxs[findCount*4+0] =
						cx;						
					dataBoxs[findCount*4+1] =
						cy;
					dataBoxs[findCount*4+2] =
						wReal;
					dataBoxs[findCount*4+3] =
						hReal;
					findCount++;
				}
			}
			
		}
		return dataBoxs;
	}
	
	/**
	  * 获取攻击向量,-1无攻击向量
	 * @param actorId
	 * @param actionId
	 * @param frameId
	 * @return
	 */
	public byte getAttackVector(int actorId,int actionId,int frameId){
		// Returns -1 when the package stores no attack vectors or the actor ID is out of range.
		return (flagAttackVector && actor_data_list != null && actorId<actor_data_list.length && actorId >= 0)
						?getAttackVector(actor_data_list[actorId], actionId, frameId):-1;
	}
	
	public byte getAttackVector(ActorDataKS actorData,int actionId,int frameId){
		byte attackVector;
		if(!flagAttackVector || actorData == null) {
			attackVector = -1;
		}else if(actorData == null || clip_list == null) {
			attackVector = -1;
		}else if(actionId >= actorData.actionFrames.length|| 
				frameId >= actorData.actionFrames[actionId].length/ACTION_FRAME_STEP){
			attackVector = -1;
		}else{			
			// Reads the fourth short of the frame, which exists only when flagAttackVector raised
			// ACTION_FRAME_STEP to four.
			attackVector = (byte) actorData.actionFrames[actionId][ACTION_FRAME_STEP*frameId+3];			
		}
		return attackVector;
	}
	
	/**
	 * Callers that index actionFrames themselves need this stride of three or four shorts per
	 * frame.
	 */
	public int getActionFrameStep(){
		return ACTION_FRAME_STEP;
	}
	
	// ***********************************************************************************  绘制
	
	/**
	 * 绘制关键帧(将偏移修正，使帧融入到任务坐标系里
	 * @param g
	 * @param actorId 实例ID
	 * @param actionId 动作ID
	 * @param frameId 帧ID
	 * @param x 锚点（x,y）
	 * @param y 
	 * @param alpha 透明标记（当前未使用）
	 */
	public void drawKeyFrame(Graphics g,int actorId,int actionId,int frameId, int x,int y,int alpha){
		// An invalid actor, action or frame draws nothing; the empty branch below is that case.
		if(actor_data_list!=null && actorId < actor_data_list.length && actorId >= 0){
			ActorDataKS actorData = actor_data_list[actorId];
			if(actorData == null || clip_list == null
					|| actionId >= actorData.actionFrames.length|| 
					frameId >= actorData.actionFrames[actionId].length/ACTION_FRAME_STEP){				
			}else{			
				short baseFrameIndex = actorData.actionFrames[actionId][ACTION_FRAME_STEP*frameId+0];
				// 翻转属性
				byte frameFlag = (byte) actorData.actionFrames[actionId][ACTION_FRAME_STEP*frameId+1];
				short[] frame = actorData.baseFrames[baseFrameIndex];
				AbstractImage kImg=null;
				// 贴图数量
				for(int i =0;i < frame.length/BASE_FRAME_STEP ;i++){				
					int clipID = frame[BASE_FRAME_STEP*i];
					int off_x = frame[BASE_FRAME_STEP*i+1];
					int off_y = frame[BASE_FRAME_STEP*i+2];
					byte clip_Flag = (byte) frame[BASE_FRAME_STEP*i+3];
					// Pieces whose clip index points past clip_list are skipped.
					if(clipID < clip_list.length){
						int res_ID = clip_list[clipID][0];
						int _x = clip_list[clipID][1];
						int _y = clip_list[clipID][2];
						int _w = clip_list[clipID][3];
						int _h = clip_list[clipID][4];
						int color = 0;
						// 获取资源类型（0:图片 1:填充矩形 2:文本 3:矩形框）
						int resType=GameUtil.getResType(res_ID);
						// 填充矩形或者字符串 只会占用 anim 数据中 x y color为一个int
						if(resType == 1
								|| resType == 2
								|| resType == 3){
							// Non-image pieces use the clip's x and y as a packed colour, x giving
							// the high 16 bits and y the low 16 bits. Example: x 0x00FF and y
							// 0x8000 give 0x00FF8000, because the mask keeps y's sign bits out.
							color =(_x << 16& 0xffff0000)+(0x0000ffff & _y);
							if(resType == 2) {
								clip_Flag = 0;
								// Text pieces use text_list[res_ID - 6667], so res_ID 6670 draws
								// text 3, sized by the measured width and the font height, with
								// the piece flag cleared.
								_w = g.getTextWidth(text_list[res_ID - 6667]);
								_h = GameUtil.fontH;
							}
						}else {
							// 加载png
							kImg = MainManager.getInstance().getImageResManager().getImageRes(getImageResName(res_ID), true);		
							// A missing image ends the whole call, so the pieces after it are not
							// drawn.
							if(kImg == null ) return;
						}
						
						int cx = x;
						int cy = y;
						
						// 变换矩阵
						int wReal = _w;
						int hReal = _h;
						// The piece's own turn swaps width and height here, and the frame's turn swaps
						// them once more below, as the flag that TRANS_ARRAY combines does.
						if((clip_Flag & (0x04)) != 0){
							wReal = _h;
							hReal = _w;
						}
						if(frameFlag!=0){
							// Mirroring in x also subtracts one when the turned width is odd.
							// Example: offset 5 and width 7 give -6, so the left edge is x - 6 - 3
							// = x - 9.
							if((frameFlag&0x02)!=0) off_x = -off_x- wReal%2;
							if((frameFlag&0x01)!=0) off_y = -off_y;
							if((frameFlag&0x04)!=0){
								int off_xo = off_x;
								off_x = off_y;
								off_y = off_xo;
								int wRealo = wReal;
								wReal = hReal;
								hReal = wRealo;
							}
							
							// 图片变换项
							clip_Flag = TRANS_ARRAY[clip_Flag][frameFlag];
						}
						// Centres the piece on anchor plus offset, using the size after both
						// swaps.
						cx += off_x - wReal/2;
						cy += off_y - hReal/2;
						
						// 裁剪区域标准化
						g.setClip(0, 0, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
						
						// 绘制裁剪逻辑内容
						if(resType == 0){
							// drawRegion gets the unturned source rectangle and the combined flag
							// as its transform; wReal and hReal serve only for placement here.
							g.drawRegion(kImg.getBitmap(), _x, _y, _w, _h, clip_Flag, cx, cy, 0);
						}else if(resType == 1){
							GameUtil.fillRect(g, cx, cy, wReal, hReal, color);	
						}else if(resType == 3){
							GameUtil.drawRect(g, cx, cy, wReal, hReal, color);
						}else if(resType == 2){
							GameUtil.drawString(g, text_list[res_ID - 6667], cx, cy, color, 0, 12);
						}
					}
				}
			}
		}
	}
}
