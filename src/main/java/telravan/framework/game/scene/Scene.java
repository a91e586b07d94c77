/*
 * Holds the per-race state of a racing scene and drives its loading, its per-frame update, its
 * projection and its drawing. load_scene runs one loading step per call, and the steps must run in
 * rising order because each reads what an earlier one built. load_track builds the sections and
 * the linked segment ring. init_track and init_camera start from that ring, and init_race_ui needs
 * both the ring and car_list from init_cars. Each frame, treat_scene advances the cars, turns
 * their events into a timed message, reranks them, moves the camera after the traced car and
 * projects nearby sections. draw_scene then paints ground, sky, the sorted projection buffer and
 * the HUD.
 */
package telravan.framework.game.scene;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.sf.utils.media.SoundStorage;
import com.sf.utils.resource.BitmapUtil;
import com.sf.utils.resource.RawUtil;
import com.sf.utils.ui.Graphics;

import java.io.DataInputStream;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.common.ConstSound;
import telravan.framework.game.common.Device;
import telravan.framework.game.common.GameUtil;
import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.ks.ActorKS;
import telravan.framework.ks.AnimationKS;
import telravan.framework.main.MainManager;

/**
 * 赛场
 */
public class Scene implements ConstGame, UserConsts, Device, ConstSound {

	/**
	 * Number of frames an item message stays on screen; draw_scene_ui counts item_info_counter
	 * down by one per call, and other cars' messages only replace the text once fewer than 25
	 * frames remain.
	 */
	public static final int INFO_TIME = 50;

	/**
	 * The single scene object; the constructor sets it and release_scene clears it.
	 */
	public static Scene instance;

	// 消耗的临时变量
	private Vector3D vector3DTemp;

	// ------------------------------------
	public static Point pt_race_time;	//
	/**
	 * Like pt_race_time, these are top-left corners of layout boxes read in init_race_ui and used
	 * by draw_scene_ui as draw origins for the lap, rank and speed digits and the minimap.
	 */
	public static Point pt_race_lap;	//
	public static Point pt_race_rank;	//
	public static Point pt_speed_info;	//
	public static Point pt_map;			//

	// 信息与教程提示位置
	public static int pos_info_x;
	/**
	 * Given fixed screen values in init_race_ui; item_info is drawn at pos_info_x and pos_info_y,
	 * with a dark copy one pixel lower.
	 */
	public static int pos_info_y;
	public static int pos_tutorial_x;
	public static int pos_tutorial_y;

	/**
	 * Loaded in init_animation and released in release_scene.
	 */
	public AnimationKS ani_racer;
	
	/**
	 * Every actor field here is built in init_race_ui on GameLogicManager.ani_effect; the layout
	 * and touch actors are never drawn, and only their logic boxes are read.
	 */
	public  ActorKS   actor_scene_layout;
	public  ActorKS   actor_scene_touch;
	public  ActorKS   actor_tip;
	public  ActorKS   actor_speed;
	public  ActorKS   actor_head;
	public  ActorKS   actor_power_bar;
	public  ActorKS   actor_left_turn;
	public  ActorKS   actor_right_turn;
	public  ActorKS[] actor_race_items;
	public  ActorKS   actor_brake;
	public  ActorKS   actor_power_btn;
	public  ActorKS   actor_btn_menu;
	public  ActorKS   actor_btn_pause;

	// ------------------------------------

	private int[] rect_layout_info;
	/**
	 * Logic box of actor_scene_touch; getSceneTouchIndex matches touch points against it to get a
	 * region index.
	 */
	public  int[] rect_touch_info;
	
	// ------------------------------------
	// 可改变的数据
	// 当前赛道序号
	public int currentSection;
	// 当前所在航段
	public Segment currentSegment;
	// 下一航段
	public Segment nextSegment;

	// 赛车数
	public int carAmount;
	// 赛车列表
	public Car[] car_list;
	// user使用的赛车ID
	public int player_id;
	// player使用的赛车
	public Car player_car;
	//当前跟踪车ID
	public int traceCar;
	
	// 车辆排列顺序
	public int[] AICarsOrder;
	/**
	 * Scratch arrays for orderCars: AICarsOrderBuf first holds each running car's progress key and
	 * is then passed to GameUtil.orderNumbers, while AICarsOrderBuf1 holds the car_list index that
	 * belongs to each slot.
	 */
	public int[] AICarsOrderBuf;
	public int[] AICarsOrderBuf1;
	
	//画家算法
	public Camera camera;
	/**
	 * Point the camera looks at, kept cameraHeight above the traced car.
	 */
	public Vector3D cameraTarget;
	/**
	 * Scratch vector for the camera position that trace_car computes before it calls setPosition.
	 */
	public Vector3D cameraPosNew;
	/**
	 * Copied into cameraHeight by init_camera, so a change made after that step does not affect
	 * the current race.
	 */
	public static int CAMERA_HEIGHT = 200;
	/**
	 * Horizontal distance that trace_car restores between the camera and the traced car on every
	 * frame.
	 */
	public static int CAMERA_TRACE_DISTANCE = 480;
	public int cameraHeight;

	// 天空背景
	public Bitmap imgSky = null;

	// 计时器
	public long race_time_start;
	
	/**
	 * Race time in milliseconds with pauses removed, recomputed in treat_scene as now minus
	 * pause_time_passed minus race_time_start.
	 */
	public long race_time_passed;

	/**
	 * Zeroed by reset_race_time together with the other timer fields.
	 */
	public long pause_time_start;
	
	/**
	 * Total paused milliseconds; treat_scene subtracts it so paused time does not count toward the
	 * race clock.
	 */
	public long pause_time_passed;

	// 地图
	public Bitmap imgMap = null;
	/**
	 * Pixel margin on each side of the minimap drawing; init_params sets it to 4.
	 */
	public int map_border;
	/**
	 * Minimap pixel positions, one per segment, filled in ring order from Section.linkHead;
	 * draw_scene_ui indexes them by segmentId, so ring order and segment ids must agree.
	 */
	public int[] mapX;
	public int[] mapY;
	/**
	 * Target pixel width of the track drawing; the height uses the same scale, so proportions are
	 * kept.
	 */
	public int map_width = 60;

	/**
	 * Current event message shown during the race.
	 */
	public String item_info = "";
	/**
	 * Frames the current message has left; a positive value means a message is showing.
	 */
	public int item_info_counter = 0;
	/**
	 * 1 marks a message involving the player, drawn in red; 0 uses the race place's info color.
	 */
	public int item_info_type;

	/**
	 * Supplies the layout and touch rectangle lookups and the race state switch used at the
	 * finish.
	 */
	private GameLogicManager game_logic_manager = null;

	/**
	 * Private so that objects come only from createInstance; it also stores itself in instance.
	 */
	private Scene(GameLogicManager game_logic_manager) {
		this.game_logic_manager = game_logic_manager;
		this.vector3DTemp = new Vector3D();
		instance = this;
	}
	
	/**
	 * 创建对象
	 * 
	 * @return Scene对象
	 */
	public static Scene createInstance(GameLogicManager game_logic_manager) {
		// An existing instance is returned unchanged, so a different manager argument is ignored
		// until release_scene clears instance.
		if (instance == null) {
			instance = new Scene(game_logic_manager);
		}
		return instance;
	}

	/**
	 * 获取对象
	 * 
	 * @return Scene对象
	 */
	public static Scene getInstance() {
		// Null before createInstance and after release_scene.
		return instance;
	}

	// ---------------------------- 载入，重置 ------------------------------

	/**
	 * 载入初始化
	 */
	public void load_scene(int initStep) {
		// Step values other than the seven listed do nothing. Step 60 needs Section.linkHead from
		// 35, step 65 needs nextSegment from 60, and step 90 needs car_list from 75 and the
		// segment count from 35.
		switch (initStep) {
		// 参数
		case 10:
			// Also sets carAmount, which step 75 uses to size car_list.
			init_params();
			break;
		// 动画资源
		case 20:
			init_animation();
			break;
		// 赛道分段初始化
		case 35:
			load_track();
			break;
		// 初始化赛道数据
		case 60:
			init_track();
			break;
		// 相机
		case 65:
			init_camera();
			break;
		// 初始化赛车
		case 75:
			init_cars();
			break;
		// 初始化 ui
		case 90:
			init_race_ui();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化参数
	 */
	private void init_params() {

		// 游戏状态
		GameLogicManager.race_state = GameLogicManager.RACE_ST_WELCOME;
		// Clears the previous race's results; level_rank is left as it is because init_cars reads
		// it for the starting grid.
		GameLogicManager.levelPassed = false;
		GameLogicManager.level_gold = 0;
		GameLogicManager.level_stun = 0;
		item_info_counter = 0;
		item_info_type    = 0;
		// 赛车数
		carAmount = 6;
		// 地图边缘留白
		map_border = 4;

	}

	/**
	 * 初始化图片资源
	 */
	private void init_animation() {

		// Loads the racer animation data and all of its images before any car is built in step 75.
		ani_racer = AnimationKS.getAnimation("racer");
		ani_racer.loadActorData(null);
		ani_racer.initAllImages();

		// Sky image chosen by race place from levelBG; draw_scene tiles it above the ground line.
		imgSky = BitmapUtil.createImage(MainManager.getInstance()
				.getMain_app(), levelBG[UserFile.racePlace] + ".png");

		// Only race places 0 to 3 load an extra place-specific effect image set; any other place
		// skips this step.
		switch (UserFile.racePlace) {
		case 0:
			GameLogicManager.ani_effect.initImages(2);
			break;
		case 1:
			GameLogicManager.ani_effect.initImages(3);
			break;
		case 2:
			GameLogicManager.ani_effect.initImages(4);
			break;
		case 3:
			GameLogicManager.ani_effect.initImages(5);
			break;
		default:
			break;
		}
		
		// These effect image sets are loaded for every race place, after the place-specific one.
		GameLogicManager.ani_effect.initImages(17);
		GameLogicManager.ani_effect.initImages(14);
		GameLogicManager.ani_effect.initImages(7);
		GameLogicManager.ani_effect.initImages(9);
		GameLogicManager.ani_effect.initImages(18);
		GameLogicManager.ani_effect.initImages(6);
		GameLogicManager.ani_effect.initImages(19);
		GameLogicManager.ani_effect.initImages(12);
		GameLogicManager.ani_effect.initImages(16);
		GameLogicManager.ani_effect.initImages(10);
		GameLogicManager.ani_effect.initImages(0);
		GameLogicManager.ani_effect.initImages(11);
		GameLogicManager.ani_effect.initImages(15);
		GameLogicManager.ani_effect.initImages(13);
		GameLogicManager.ani_effect.initImages(25);
		GameLogicManager.ani_effect.initImages(1);
	}

	// 道路分段
	public Section[] trackSections;

	/**
	 * 载入道路
	 */
	private void load_track() {

		DataInputStream dis = null;
		// 重置航段ID
		Segment.segmentIdMark = 0;
		// Both counters are zeroed before any Segment is built, so ids and counts from a previous
		// track do not carry over.
		Section.nbSegment     = 0;

		try {
			// Track file chosen by level. Its layout is a short section count, then for each
			// section four shorts of endpoint coordinates, a byte object count, the object
			// records, and a trailing short, short and byte.
			dis = RawUtil.getRawResourceStream(MainManager.getInstance().getMain_app(), STR_TRACK_NAME[UserFile.currentLevel]);

			// DataInputStream reads big-endian signed 16-bit values.
			int nbSections = dis.readShort();

			System.out.println("sections number:" + nbSections);

			// Cleared so the new sections start a fresh segment list.
			Section.linkHead = null; //链表
			trackSections = new Section[nbSections];

			for (int i = 0; i < nbSections; i++) {
				trackSections[i] = new Section(i);

				// File coordinates are doubled by the shift before widening to long; a stored 150
				// becomes 300.
				long x0 = dis.readShort() << 1;
				long y0 = dis.readShort() << 1;

				long x1 = dis.readShort() << 1;
				long y1 = dis.readShort() << 1;
				// 赋值新线段
				Segment segement = new Segment(new Vector3D(x1, 0, y1), new Vector3D(x0, 0, y0));
				
				trackSections[i].addSegment(segement);

				System.out.println("segement[" + i + "] x0y0 : " + x0 + "," + y0 + " x1y1 : " + x1 + "," + y1);
				// 模型数量
				int nbObjects = dis.readByte();
				System.out.println("segement[" + i + "] nbObject : " + nbObjects);
				// readByte is signed, so a count byte above 127 reads as negative and the section
				// gets no models at all.
				if (nbObjects > 0) {

					// A slot stays null when the type or table byte matches no case below.
					Model[] models = new Model[nbObjects];
					for (int j = 0; j < nbObjects; j++) {

						long xo = dis.readShort() << 1;
						long yo = dis.readShort() << 1;
						// vector3DTemp is reused as the position holder for every object in the
						// loop.
						vector3DTemp.setValue(xo, 0, yo);
						// The type byte selects the record layout. Type 0 reads width, length and
						// height bytes (doubled), a direction short and a table byte. Type 2 reads
						// only height, direction and table byte, with width and length left at 0.
						// Any other type reads nothing more.
						byte type               = dis.readByte();// 模型类型
						System.out.println("nbObject[" + j + "]" + " type=" + type);
						int modelWidth          = 0;
						int modelLength         = 0;
						int model_height        = 0;
						int model_direction     = 0;
						int model_type_in_table = 0;
						switch (type) {
						case 0:
							modelWidth              = dis.readByte() << 1;
							modelLength             = dis.readByte() << 1;
							model_height            = dis.readByte() << 1;
							model_direction         = dis.readShort();
							model_type_in_table     = dis.readByte() ;
							// The table byte picks the building model; an unknown value falls back
							// to OBJECT_BUILDING_CUBE1.
							switch (model_type_in_table) {
								case 0:
									models[j] = new Model(0, 
											OBJECT_BUILDING_CUBE1, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								case 1:
									models[j] = new Model(0, 
											OBJECT_BUILDING_CUBE2, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								case 2:
									models[j] = new Model(0, 
											OBJECT_BUILDING_CUBE3, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								case 3:
									models[j] = new Model(0, 
											OBJECT_GRANDSTAND, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								case 4:
									models[j] = new Model(0, 
											OBJECT_DOOR, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;		
								case 5:	
									models[j] = new Model(0, 
											OBJECT_FINISH, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								default:
									models[j] = new Model(0, 
											OBJECT_BUILDING_CUBE1, vector3DTemp, modelWidth, modelLength,
											model_height, model_direction);
									break;
								
							}
							break;							
						case 2:
							modelWidth          =       0;
			  			    modelLength         =       0;
			  			    model_height        = dis.readByte() << 1;
			  			    model_direction     = dis.readShort();
			  			    model_type_in_table = dis.readByte() ;
							// Table values 0, 1 and 2 give a tree, gold and an item; any other
							// value leaves models[j] null.
							switch (model_type_in_table) {
								case 0:
									models[j] = new Model(1, 
										  OBJECT_TREE, vector3DTemp,modelWidth, modelLength,
					      			      model_height, model_direction);
									break;
								case 1:
									models[j] = new Model(1, 
										  OBJECT_GOLD, vector3DTemp,modelWidth, modelLength,
					      			      model_height, model_direction);
									break;
								case 2:
									models[j] = new Model(1, 
										  OBJECT_ITEM, vector3DTemp,modelWidth, modelLength,
					      			      model_height, model_direction);
									break;
								default:
									break;
							}						
							break;
						default:
							break;
						}

						// Guards the slots left null by unmatched types.
						if (models[j] != null) {
							models[j].initModel();
						}
					}
					// setModels is reached only when the count is positive.
					trackSections[i].setModels(models);
				}

				// 跳过未使用的数据
				dis.readShort();
				dis.readShort();
				dis.readByte();

			}

			// 首尾相连
			Section.circleSegments();

		} catch (Exception e) {
			// Any read or parse error is logged and swallowed, so trackSections may be only partly
			// filled and the later steps work on whatever was built.
			Log.i("System", String.valueOf(e.getMessage()));
		} finally {
			// Closing happens in finally, so the stream is released on both the normal and the
			// error path.
			if (dis != null) {
				try {
					dis.close();
				} catch (Exception e) {
					Log.i("System", String.valueOf(e.getMessage()));
				}
			}
		}
	}

	/**
	 * 将线段信息转换为地图模型
	 */
	private void init_track() {

		// The race view starts at the ring head, and the segment after it sets the first camera
		// target.
		currentSection = 0;
		currentSegment = Section.linkHead;
		nextSegment    = currentSegment.getNext();

		// 初始化场景资源
		Segment segement = Section.linkHead;

		// Walks trackSections.length + 1 steps along the ring from linkHead. Because of the null
		// check, a segment reached a second time keeps its mesh and is not rebuilt.
		for (int i = 0; i < trackSections.length + 1; i++) {

			if (segement.segMesh == null) {
				segement.initSegment();
			}
			
			segement = segement.getNext();
		}
		
	}

	/**
	 * 设置相机
	 */
	private void init_camera() {
		// The camera starts at the first segment's center, raised by cameraHeight.
		camera           = new Camera();
		cameraTarget     = new Vector3D();
		cameraPosNew     = new Vector3D();
		cameraHeight     = CAMERA_HEIGHT;
		camera.setPosition(Section.linkHead.getCenter());
		camera.moveUpward(cameraHeight);
		
		camera.setFlat(200);
		// The target is the next segment's center at the same height, so the first view direction
		// is level.
		cameraTarget.setValue(nextSegment.getCenter());
		cameraTarget.translate(0, cameraHeight, 0);
		
		// dec gives the vector from the camera position to the target, which becomes the view
		// direction.
		camera.setDirection(cameraTarget.dec(camera.getPosition()));

	}

	/**
	 * 初始化赛场UI
	 */
	private void init_race_ui() {

		// 小地图
		createMap();

		// The logic box of this actor is the table that getLayoutRect reads, so it must be set
		// before any getLayoutRect call below.
		actor_scene_layout = new ActorKS(GameLogicManager.ani_effect, 10);
		actor_scene_layout.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
		actor_scene_layout.setAction(3);
		rect_layout_info = actor_scene_layout.getLogicBox(0);

		// The touch region table taken here is used by getSceneTouchIndex.
		actor_scene_touch = new ActorKS(GameLogicManager.ani_effect, 30);
		actor_scene_touch.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
		actor_scene_touch.setAction(0);
		rect_touch_info = actor_scene_touch.getLogicBox(0);

		// Action 0 is treated as the countdown by draw_scene_ui until checkRacingEnd swaps the
		// actor.
		actor_tip = new ActorKS(GameLogicManager.ani_effect, 1);
		actor_tip.setAction(0);
		actor_tip.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);

		actor_speed = new ActorKS(GameLogicManager.ani_effect, 0);
		// HUD actors are centered on their layout box; the text anchors further down use the box's
		// top-left corner instead.
		Rect rect = getLayoutRect(7, false);
		actor_speed.setPosition(rect.centerX(), rect.centerY());

		actor_power_bar = new ActorKS(GameLogicManager.ani_effect, 19);
		rect = getLayoutRect(9, false);
		actor_power_bar.setPosition(rect.centerX(), rect.centerY());

		// Two item slots sit in layout boxes 2 and 3. Action 5 is the look that draw_scene_ui also
		// uses for an empty slot.
		actor_race_items = new ActorKS[2];
		for (int i = 0; i < actor_race_items.length; i++) {
			actor_race_items[i] = new ActorKS(GameLogicManager.ani_effect, 7);
			actor_race_items[i].setAction(5);
			actor_race_items[i].loop = true;
			rect = getLayoutRect(i + 2, false);
			actor_race_items[i].setPosition(rect.centerX(), rect.centerY());
		}

		// 玩家头像
		actor_head = new ActorKS(GameLogicManager.ani_effect, 10);
		// The head portrait follows the traced car's racer type, so car_list from step 75 must
		// already exist.
		actor_head.setAction(car_list[traceCar].car_racerType + 0);
		actor_head.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);

		actor_left_turn = new ActorKS(GameLogicManager.ani_effect, 28);
		actor_left_turn.setAction(0);
		actor_left_turn.loop = true;
		actor_right_turn = new ActorKS(GameLogicManager.ani_effect, 28);
		actor_right_turn.setAction(2);
		actor_right_turn.loop = true;

		actor_brake = new ActorKS(GameLogicManager.ani_effect, 29);
		actor_brake.setAction(0);

		actor_power_btn = new ActorKS(GameLogicManager.ani_effect, 31);
		actor_power_btn.setAction(0);

		actor_btn_menu = new ActorKS(GameLogicManager.ani_effect, 27);
		actor_btn_menu.setAction(2);
		actor_btn_pause = new ActorKS(GameLogicManager.ani_effect, 27);
		actor_btn_pause.setAction(0);

		// 文字与数字位置
		rect = getLayoutRect(10, false);
		pt_race_time = new Point(rect.left, rect.top);
		rect = getLayoutRect(11, false);
		pt_race_lap = new Point(rect.left, rect.top);
		rect = getLayoutRect(12, false);
		pt_race_rank = new Point(rect.left, rect.top);
		rect = getLayoutRect(8, false);
		pt_speed_info = new Point(rect.left, rect.top);
		rect = getLayoutRect(13, false);
		pt_map = new Point(rect.left, rect.top);

		// 按钮位置
		rect = getLayoutRect(0, false);
		actor_left_turn.setPosition(rect.centerX(), rect.centerY());
		rect = getLayoutRect(1, false);
		actor_right_turn.setPosition(rect.centerX(), rect.centerY());
		rect = getLayoutRect(4, false);
		actor_brake.setPosition(rect.centerX(), rect.centerY());
		rect = getLayoutRect(5, false);
		actor_btn_menu.setPosition(rect.centerX(), rect.centerY());
		rect = getLayoutRect(6, false);
		actor_btn_pause.setPosition(rect.centerX(), rect.centerY());
		rect = getLayoutRect(14, false);
		// Anchored at the bottom center of box 14 and kept hidden until treat_scene finds the
		// traced car able to power-accelerate.
		actor_power_btn.setPosition(rect.centerX(), rect.bottom);
		actor_power_btn.visible = false;
		actor_power_btn.loop = true;

		// Fixed screen positions for the event message and the tutorial text.
		pos_info_x = VIEWPORT_CENTER_X;
		pos_info_y = 80;
		pos_tutorial_x = VIEWPORT_CENTER_X;
		pos_tutorial_y = 275;
	}

	/**
	 * 根据航段中心生成小地图图片
	 */
	private void createMap() {

		// One entry per segment in the ring.
		mapX = new int[Section.nbSegment];
		mapY = new int[Section.nbSegment];

		Segment seg = Section.linkHead;
		// The bounds start from the head's own center, so the minimum and maximum are correct even
		// when every coordinate is negative.
		int left   = (int) seg.getCenter().x;
		int right  = (int) seg.getCenter().x;
		int top    = (int) seg.getCenter().z;
		int bottom = (int) seg.getCenter().z;

		// 取航段中心的x/z坐标并计算边界
		for (int i = 0; i < Section.nbSegment; i++) {
			mapX[i] = (int) seg.getCenter().x;
			mapY[i] = (int) seg.getCenter().z;
			if (mapX[i] < left) {
				left = mapX[i];
			}
			if (mapX[i] > right) {
				right = mapX[i];
			}
			if (mapY[i] < top) {
				top = mapY[i];
			}
			if (mapY[i] > bottom) {
				bottom = mapY[i];
			}
			seg = seg.getNext();
		}

		// 按宽度缩放
		float map_scale = (float) map_width / (right - left);
		for (int i = 0; i < Section.nbSegment; i++) {
			mapX[i] = (int) ((mapX[i] - left) * map_scale + map_border);
			mapY[i] = (int) ((mapY[i] - top) * map_scale + map_border);
		}

		// With the example above, the image is 60+8 = 68 pixels wide and 30+8 = 38 pixels high.
		int map_img_width  = (int) ((right - left) * map_scale + map_border * 2);
		int map_img_height = (int) ((bottom - top) * map_scale + map_border * 2);
		int[] rgb = new int[map_img_width * map_img_height];

		// The track is drawn into a mutable bitmap, then its pixels are copied into rgb for the
		// transparency pass.
		Bitmap mapBuffer = BitmapUtil.createMutableImage(map_img_width, map_img_height);
		Graphics g = new Graphics(mapBuffer);
		g.setColor(MAP_COLOR[UserFile.racePlace]);

		// 画赛道线 加粗
		for (int i = 0; i < Section.nbSegment - 1; i++) {
			// Each edge is drawn three times, at its own position and shifted one pixel left and
			// one pixel up, so the line is thicker.
			g.drawLine(mapX[i], mapY[i], mapX[i + 1], mapY[i + 1]);
			g.drawLine(mapX[i] - 1, mapY[i], mapX[i + 1] - 1, mapY[i + 1]);
			g.drawLine(mapX[i], mapY[i] - 1, mapX[i + 1], mapY[i + 1] - 1);
		}
		// The edge from the last segment back to the first closes the loop.
		g.drawLine(mapX[Section.nbSegment - 1], mapY[Section.nbSegment - 1], mapX[0], mapY[0]);
		g.drawLine(mapX[Section.nbSegment - 1] - 1, mapY[Section.nbSegment - 1], mapX[0] - 1, mapY[0]);
		g.drawLine(mapX[Section.nbSegment - 1], mapY[Section.nbSegment - 1] - 1, mapX[0], mapY[0] - 1);

		// 起点
		g.setColor(0xffffee);
		// A 4×4 start marker centered on segment 0.
		g.fillRect(mapX[0] - 2, mapY[0] - 2, 4.0F, 4.0F);

		// 白色背景设为透明
		mapBuffer.getPixels(rgb, 0, map_img_width, 0, 0, map_img_width, map_img_height);
		for (int i = 0; i < map_img_width * map_img_height; i++) {
			// The test ignores alpha, so any pixel that is pure white is cleared, drawn or not.
			// The marker color 0xffffee differs in its low byte and survives.
			if ((rgb[i] & 0xffffff) == 0xffffff) {
				rgb[i] = 0;
			}
		}

		imgMap = BitmapUtil.createRGBImage(rgb, map_img_width, map_img_height, true);
	}

	/**
	 * 初始化车辆
	 */
	private void init_cars() {

		// Slots are filled below and remain null until then.
		car_list = new Car[carAmount];

		// The starting slot follows the last result: rank 0 (no result yet) puts the player in the
		// last of 6 slots, and a previous rank of 2 puts it in slot 1.
		if (GameLogicManager.level_rank == 0) {
			player_id = car_list.length - 1;
		} else {
			player_id = GameLogicManager.level_rank - 1;
		}

		
		// With 6 cars, each of the 5 AI levels is i/2+1, which gives 1, 1, 2, 2, 3.
		int[] aiLevel = new int[carAmount - 1];
		for (int i = 0; i < aiLevel.length; i++) {
			aiLevel[i] = i / (carAmount / 3) + 1;
		}

		// 打乱AI等级
		for (int i = 0; i < 10 ; i++) {
			int s1 = GameUtil.getRandom(aiLevel.length);
			int s2 = GameUtil.getRandom(aiLevel.length);
			int temp = aiLevel[s1];
			aiLevel[s1] = aiLevel[s2];
			aiLevel[s2] = temp;
		}

		// index advances only for non-player slots, so the five levels go to the five AI cars in
		// slot order.
		int index = 0;
		for (int i = 0; i < car_list.length; i++) {
			if (i == player_id) {
				// The player car gets type 0 and a level argument of 0; AI cars get their level
				// and the matching per-level table entry.
				car_list[i] = new Car(i, 0, 0);
			} else {
				switch (aiLevel[index]) {
				case 1:
					car_list[i] = new Car(i, 1, AI_LEVEL_LOW[UserFile.currentLevel]);
					break;
				case 2:
					car_list[i] = new Car(i, 2, AI_LEVEL_MEDIUM[UserFile.currentLevel]);
					break;
				case 3:
					car_list[i] = new Car(i, 3, AI_LEVEL_HIGH[UserFile.currentLevel]);
					break;
				default:
					break;
				}
				index++;
			}
		}

		// The camera and HUD start out following the player car.
		player_car = car_list[player_id];
		traceCar = player_id;

		if (player_car == null) {
			System.out.println("============== playercar is null ==============");
		}

		// -----------------------------
		if (car_list != null) {
			// The rank arrays are reused when their length already matches the car count.
			if (AICarsOrder == null || AICarsOrder.length != car_list.length)
				AICarsOrder = new int[car_list.length];
			if (AICarsOrderBuf == null || AICarsOrderBuf.length != car_list.length)
				AICarsOrderBuf = new int[car_list.length];
			if (AICarsOrderBuf1 == null || AICarsOrderBuf1.length != car_list.length)
				AICarsOrderBuf1 = new int[car_list.length];
		}

		// Sets starting ranks so the HUD has a valid order before the first frame.
		orderCars();

	}

	/**
	 * 重置计时器
	 */
	public void reset_race_time() {
		// The clock starts now, and earlier pause totals are dropped.
		race_time_start  = System.currentTimeMillis();
		race_time_passed = 0;
		pause_time_start = 0;
		pause_time_passed= 0;
	}

	// ----------------- 动画和逻辑处理 ------------------
	/**
	 * 处理逻辑变化
	 */
	public void treat_scene() {
		// The clock runs only in the start state once race_ct reaches 50; draw_scene_ui raises
		// race_ct to 49 at the end of the countdown. Started at 10000 ms, paused 1500 ms, now at
		// 25000 ms, the result is 13500 ms.
		if(GameLogicManager.race_state == GameLogicManager.RACE_ST_START && GameLogicManager.race_ct >= 50 ) {
			//计时
			race_time_passed = System.currentTimeMillis() - pause_time_passed - race_time_start;
		}
		
		// 处理车辆信息
		try {
			
			// The power button appears with action 0 when the traced car can power-accelerate and
			// is not already doing so. Otherwise a visible button switches to action 2, which
			// draw_scene_ui hides when it ends.
			if (car_list[traceCar].canPowerAcc() && car_list[traceCar].acc_counter == 0) {
				if (!actor_power_btn.visible) {
					actor_power_btn.visible = true;
					actor_power_btn.setAction(0);
				}
			} else {
				if (actor_power_btn.visible && actor_power_btn.actionID != 2) {
					actor_power_btn.setAction(2);
				}
			}

			// Item respawn countdowns are advanced before the cars move.
			refreshItems();

			// Each car moves, then a car_state of 0 or more is read as an event to report. The
			// state is set back to CAR_STATE_NORMAL afterwards so the same event is not reported
			// again.
			for (int i = 0; i < car_list.length; i++) {
				car_list[i].treat_car();

				if (car_list[i].car_state >= 0) {
					// 发生事件 打印信息
					switch (car_list[i].car_state) {
					// A bomb is reported only when it has a target; car_target is cleared
					// afterwards.
					case CAR_STATE_发射炸弹:
						if (car_list[i].car_target >= 0) {
							// A shield value of 1 absorbs the hit and is spent by setting it to
							// -1.
							if (car_list[i].car_shield == 1) {
								// 防御装置抵消
								car_list[i].car_shield = -1;									
								// Messages involving the player always replace the current text.
								// Others replace it only once fewer than 25 frames remain, so a
								// message stays up for at least half of INFO_TIME.
								if (car_list[i].car_id == player_id) {
									item_info = "你对" 
											+ (car_list[i].car_target + 1)
											+ "号使用了"
											+STR_ITEM[RACE_ITEM_炸弹]+"！(防御)";													
									item_info_type = 1;
								} else if(car_list[i].car_target == player_id) {
									item_info = (car_list[i].car_id + 1)
											+ "号"
											+"对你" + "使用了" + STR_ITEM[RACE_ITEM_炸弹] + "！"+ "(防御)";
									item_info_type = 1;
								} else if(item_info_counter < 25){
									item_info = (car_list[i].car_id + 1)
											+ "号"
											+ "对"
											+ (car_list[i].car_target + 1)
											+ "号"
											+ "使用了"
											+ STR_ITEM[RACE_ITEM_炸弹]+"！"+ "(防御)";
									item_info_type = 0;
								}													
							} else {
								if (car_list[i].car_id == player_id) {
									item_info = "你把" 
												+ (car_list[i].car_target + 1)
												+ "号炸飞了！";
									item_info_type = 1;
								} else if(car_list[i].car_target == player_id) {
									item_info = (car_list[i].car_id + 1)
											+ "号"
											+"把你炸飞了！";
									item_info_type = 1;
								} else if(item_info_counter < 25){
									item_info = (car_list[i].car_id + 1)
											+ "号"
											+ "把"
											+(car_list[i].car_target + 1)
											+ "号"
											+ "炸飞了！";
									item_info_type = 0;
								}
								
							}							
							car_list[i].car_target = -1;
							// The counter is reset even when no new text was set, so the text
							// already showing stays up longer.
							item_info_counter = INFO_TIME;
						}

						break;
					// For a banana, the message names only the car that stepped on it, and a
					// shield again absorbs the effect.
					case CAR_STATE_踩中香蕉:
						if (car_list[i].car_shield == 1) {
							// 拦截
							car_list[i].car_shield = -1;

							if (car_list[i].car_id == player_id) {
								item_info = "你踩到了香蕉皮！(防御)";
								item_info_type = 1;
							} else if(item_info_counter < 25) {
								item_info = (car_list[i].car_id + 1)
										+ "号"
										+ "踩到了香蕉皮"
										+ "！" + "(防御)";
								item_info_type = 0;
							}
						} else {
							
							if (car_list[i].car_id == player_id) {
								item_info = "你踩到了香蕉皮！";
								item_info_type = 1;
							} else if(item_info_counter < 25) {
								item_info = (car_list[i].car_id + 1)
										+ "号"
										+ "踩到了香蕉皮"
										+ "！";
								item_info_type = 0;
							}

						}

						item_info_counter = INFO_TIME;

						break;
					case CAR_STATE_撞击:
						// For a collision, car_id is the car that did the ramming and car_target
						// is the car that was stunned.
						if (car_list[i].car_target == player_id) {
							item_info = "你被" 
										+ (car_list[i].car_id + 1)
										+ "号"
										+ "撞晕了！";
							item_info_type = 1;
						} else if(car_list[i].car_id == player_id) {
							item_info = (car_list[i].car_target + 1)
									+ "号"
									+"被你"
									+"撞晕了"
									+"！";
							item_info_type = 1;
						} else if(item_info_counter < 25){
							item_info = (car_list[i].car_target + 1)
									+ "号"
									+ "被"
									+(car_list[i].car_id + 1)
									+ "号"
									+ "撞晕了"
									+"！";
							item_info_type = 0;
						}
						
						item_info_counter = INFO_TIME;

						break;
					case CAR_STATE_使用雷电:
						// The lightning message names only the user; no target is read.
						if (car_list[i].car_id == player_id) {
							item_info = "你使用了"+STR_ITEM[RACE_ITEM_雷电]+"！";
							item_info_type = 1;
						} else if(item_info_counter < 25) {
							item_info = (car_list[i].car_id + 1)
									+ "号"
									+ "使用了"
									+ STR_ITEM[RACE_ITEM_雷电]
									+"！";
							item_info_type = 0;
						}
						
						item_info_counter = INFO_TIME;
						
						break;
					default:
						break;
					}
					car_list[i].car_state = CAR_STATE_NORMAL;
				}
			}
			
			// Ranks are recomputed after every car has moved, and the camera then follows the
			// traced car's new position.
			orderCars();
			trace_car(car_list[traceCar]);
			
			// 检查是否到终点
			if (GameLogicManager.race_state == GameLogicManager.RACE_ST_START) {
				// The finish check runs only in the start state; checkRacingEnd leaves that state,
				// so the check happens once.
				checkRacingEnd();
			}
		} catch (Exception ex) {
			// Any exception skips the rest of the car handling for this frame, but camera_project
			// below still runs.
			Log.i("System", getClass().getSimpleName() + "--->>>" + ex.getMessage());
		}

		// Projection always uses the segment and section chosen by the latest trace_car.
		camera_project();

	}

	/**
	 * 刷新可拾取道具 ITEM状态
	 */
	private void refreshItems() {
		// A negative isAlive counts frames until the model respawns; a value of -30 reaches 0
		// after 30 calls, and initModel then resets the model.
		for (int i = 0; i < trackSections.length; i++) {
			Model[] models = trackSections[i].getModels();
			if (models != null) {
				for (int j = 0; j < models.length; j++) {
					if (models[j].isAlive < 0) {
						models[j].isAlive++;
						if (models[j].isAlive == 0) {
							models[j].initModel();
						}
					}

				}

			}
		}
	}

	/**
	 * 检查是否结束
	 */
	private void checkRacingEnd() {

		// 玩家到达终点
		if (player_car.finished) {
			// Clears the player flag on the finished player car.
			if (player_car.isPlayer) {
				player_car.isPlayer = false;
			}
			GameLogicManager.raceTime_lap    = player_car.raceTime_lap;
			GameLogicManager.raceTime_finish = player_car.raceTime_finish;
			// level_rank is one-based and sets the next race's starting slot in init_cars.
			GameLogicManager.level_rank      = player_car.order + 1;

			// The level is passed when the zero-based order is below the pass line; with a pass
			// line of 3, places 1 to 3 pass.
			if (player_car.order < TRACK_PASSLINE[UserFile.currentLevel] ) {
				GameLogicManager.levelPassed = true;
				
				actor_tip.setActorID(22);
				actor_tip.setAction(0);
			} else {
				GameLogicManager.levelPassed = false;
				
				actor_tip.setActorID(23);
				actor_tip.setAction(0);
			}

			 // Leaving the start state stops both the clock and the finish check in treat_scene.
			 game_logic_manager.switch_race_state(GameLogicManager.RACE_ST_END);

		}

	}

	/**
	 * 按圈数和所在航段对赛车进行排序
	 */
	public void orderCars() {
		// Only unfinished cars are reranked; finished cars keep the order they already had.
		int nbRunning = 0;
		// 收集未完成赛车的路程及下标
		for (int i = 0; i < car_list.length; i++) {
			if (!car_list[i].finished) {
				// Progress key is lap times segment count plus segment id; on lap 2 at segment 15
				// of a 40-segment ring the key is 95.
				AICarsOrderBuf[nbRunning] = car_list[i].currentlap * Section.nbSegment + car_list[i].currentCarSegment.segmentId;
				AICarsOrderBuf1[nbRunning] = i;
				nbRunning++;
			}
		}

		// 距离排序
		GameUtil.orderNumbers(AICarsOrderBuf, nbRunning);

		// 保存顺序到赛车ID
		for (int i = 0; i < nbRunning; i++) {
			// Running cars are ranked after the finished ones: with 6 cars and 2 finished, each
			// running car's order is 4 plus the value orderNumbers left in its slot.
			car_list[AICarsOrderBuf1[i]].order = car_list.length - nbRunning + AICarsOrderBuf[i];
		}

		// AICarsOrder mirrors each car's order by car index.
		for (int i = 0; i < car_list.length; i++) {
			AICarsOrder[i] = car_list[i].order;
		}
	}

	/**
	 * 跟随赛车，更新视点 <br>
	 * 并更新当前航段，用于地图模型绘制
	 */
	public void trace_car(Car car) {

		// The camera keeps a fixed horizontal distance behind the car and rises to the car's
		// height plus cameraHeight, the same height as the target, so the view stays level.
		Vector3D carPos = car.carPosition;

		cameraTarget.setValue(carPos.x, carPos.y + cameraHeight, carPos.z);

		vector3DTemp.setValue(carPos.dec(camera.getPosition()));
		// Zeroing y makes the distance below a horizontal one.
		vector3DTemp.setValue(vector3DTemp.x, 0, vector3DTemp.z);//去除y轴数据
		float dis = vector3DTemp.absoluteValue();//点到点距离
		float dis_diff = dis - CAMERA_TRACE_DISTANCE;

		cameraPosNew.setValue(camera.getPosition());
		
		cameraPosNew.y = carPos.y + cameraHeight;//跟随小车高度

		// The camera moves along the camera-to-car direction by dis minus the trace distance. A
		// car 600 away pulls the camera 120 closer, and a car 400 away pushes it 80 back, so both
		// end at 480.
		cameraPosNew.x += vector3DTemp.x * dis_diff / dis;//摄像机位置沿着 摄像机-小车方向x轴移动distance*x/distance
		cameraPosNew.z += vector3DTemp.z * dis_diff / dis;
		
		camera.setPosition(cameraPosNew);
		
		camera.naviDirection(cameraTarget.dec(camera.getPosition()));
		
		// 更新当前路段信息
		currentSegment = car.currentCarSegment.getPre().getPre().getPre().getPre();
		// currentSegment is set four segments behind the car, so the road walk in camera_project
		// starts behind it; the next segment and the section id follow from that segment.
		nextSegment    = currentSegment.getNext();
		currentSection = currentSegment.getSectionId();
		
	}
	
	/** 画家算法排序并投影 */
	private void camera_project() {

		// The buffer is cleared first so only this frame's models, road and cars get sorted.
		camera.resetPaintBuffer();
		// 模型投影
		int currentSectionT;
		Model[] models;
		Section section;
		for (int i = 0; i < 10; i++) {
			
			currentSectionT = (currentSection+i);
			
			// Section indices wrap: with 12 sections and current section 8, models come from
			// sections 8 to 11 and then 0 to 5.
			if( currentSectionT >= trackSections.length) {
				currentSectionT = currentSectionT %  trackSections.length;
			}
			
			section = trackSections[currentSectionT];
			models = section.getModels();
			if (models != null) {
				for (int j = 0; j < models.length; j++) {
					camera.projectModel(models[j]);
				}

			}
		}

		// 投影路面
		Segment segement = currentSegment;

		int sectionDis;
		while (true) {

			if (segement.segMesh != null) {
				for (int i = 0; i < segement.segMesh.length; i++) {
					camera.projectMesh(segement.segMesh[i]);
				}
			}

			// The distance wraps the same way. With 12 sections and current section 10, a segment
			// in section 2 gives -8, which becomes 4.
			sectionDis = segement.getSectionId() - currentSection;

			if (sectionDis < 0)
				sectionDis += trackSections.length;
			// The segment is projected before this check, so the first segment ten or more
			// sections ahead is still drawn, and then the walk stops.
			if (Math.abs(sectionDis) >= 10)
				break;

			segement = segement.getNext();

		}

		// 赛车投影
		for (int i = 0; i < car_list.length; i++) {
			// Cars go into the same buffer so the sort orders them together with scenery and road.
			camera.projectMesh(car_list[i]);
		}

		// 排序并投影缓冲数据 更新绘制数据
		camera.orderPaintBuffer();
	}

	// --------------------- 渲染 ----------------------

	/**
	 * 渲染绘制场景
	 */
	public void draw_scene(Graphics g) {

		// Rows above this line are sky and rows below it are ground.
		final int groundline = 160;
		
		try {
		
		// 地面
		g.setClip(0, groundline, VIEWPORT_WIDTH, VIEWPORT_HEIGHT - groundline);
		g.setColor(groundColor[UserFile.racePlace]);
		g.fillRect(0.0F, groundline, VIEWPORT_WIDTH, VIEWPORT_HEIGHT - groundline);

		// 天空
		g.setClip(0, 0, VIEWPORT_WIDTH, groundline);
		g.setColor(skyColor[UserFile.racePlace]);
		g.fillRect(0.0F, 0.0F, VIEWPORT_WIDTH, groundline);

		// With a 480-pixel viewport, a 300-pixel sky image and yaw 90, x starts at 120-780 = -660.
		// Tiles at -660 and -360 are skipped, tiles at -60, 240 and 540 are drawn, and the loop
		// stops at 540.
		int gW = imgSky.getWidth();
		int gH = imgSky.getHeight();

		// 水平移动,左负右正
		float x = camera.getYawAngle() * VIEWPORT_WIDTH / 360.0F;

		// Starting gW + VIEWPORT_WIDTH to the left makes the first tile begin at or before the left
		// edge for any yaw up to 360. Tiles lying wholly left of the screen are skipped.
		x -= gW + VIEWPORT_WIDTH;
		// Sky tiles sit with their bottom edge on the ground line.
		int y = groundline - gH;
		while (true) {
			if (x >= -gW) {
				GameUtil.drawClipM(g, imgSky, (int)x, y, 0, 0, gW, gH, 0);
			}

			if (x >= VIEWPORT_WIDTH)
				break;
			x += gW;
		}
		
		// Projected scenery is drawn after the sky so it covers it, and the HUD is drawn last.
		camera.flushPaintBuffer(g);
		
		draw_scene_ui(g);
		} catch (Exception ex) {
			Log.i("System", getClass().getSimpleName() + "--->>>" + ex.getMessage());
		}
	}
	
	/**
	 * 画赛场UI
	 */
	private void draw_scene_ui(Graphics g) {

		// 玩家头像
		actor_head.display(g);
		
		// 计时码
		int[] timeArray = null;
		// A finished traced car shows its finish time, a running one shows the live clock, and
		// zero is shown before the start.
		if(GameLogicManager.race_state == GameLogicManager.RACE_ST_START || GameLogicManager.race_state == GameLogicManager.RACE_ST_END) {
			if( car_list[traceCar].finished) {
				timeArray = GameUtil.getTimeToArray(car_list[traceCar].raceTime_finish, 2);
			} else {
				timeArray = GameUtil.getTimeToArray(race_time_passed,2);
			}
		} else {
			timeArray = GameUtil.getTimeToArray(0L, 2);
		}
		GameLogicManager.drawNumberArray(g,
				pt_race_time.x, pt_race_time.y,
				timeArray,
				2,
				0,
				0);
		
		// 第几圈
		GameLogicManager.drawNumberArray(g,
				pt_race_lap.x, pt_race_lap.y,
				new int[] {car_list[traceCar].currentlap+1,TRACK_NBLAP[UserFile.currentLevel]},
				1,
				1,
				0);
 
		// 第几
		GameLogicManager.drawNumberArray(g,
				pt_race_rank.x, pt_race_rank.y,
				new int[] {car_list[traceCar].order+1,car_list.length},
				1,
				1,
				0);
		
		//仪表盘
		actor_speed.setAction(Math.min(car_list[traceCar].carSpeed / 600 / 15,20) + 0);
		// The gauge frame set above is carSpeed/600/15, capped at 20; carSpeed 54000 gives 90 and
		// then frame 6.
		actor_speed.display(g);
		
		//速度
		GameLogicManager.drawNumberArray(g,
				pt_speed_info.x, pt_speed_info.y,
				new int[] {
						car_list[traceCar].carSpeed / 600,
						LEVEL_SPD_MAX[car_list[traceCar].car_racerType][car_list[traceCar].car_spd_level]},
				3,
				1,
				1);
		
		//动力值
		actor_power_bar.setAction(car_list[traceCar].car_power  * 20 / 10000);
		// The bar frame is car_power·20/10000, so 5000 gives frame 10.
		actor_power_bar.display(g);
		
		// At power 4000 or more with no acceleration running, an extra frame is overlaid on frames
		// where app_ct%4 is 0 or 1, blinking two frames on and two off.
		if(car_list[traceCar].car_power >= 4000 
				&& car_list[traceCar].acc_counter == 0
				&& GameLogicManager.app_ct % 4 < 2
				) {
			actor_power_bar.setAction(20+1);
			actor_power_bar.display(g);
		}

		// --------------------------------------
		g.setClip(0, 0, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
		// 小地图
		g.drawImage(imgMap, pt_map.x, pt_map.y, 0);
		
		// The traced car gets an 8-pixel dot and other cars get 5-pixel dots, placed by segment id
		// on the minimap.
		for (int i = 0; i < car_list.length; i++) {
			
			if( traceCar == i) {
				g.setColor(0xff0054);
				g.fillArc(pt_map.x + mapX[car_list[i].currentCarSegment.segmentId]-4, pt_map.y + mapY[car_list[i].currentCarSegment.segmentId]-4, 8, 8, 0, 360);
			} else {
				g.setColor(0xfffc00);
				g.fillArc(pt_map.x + mapX[car_list[i].currentCarSegment.segmentId]-3, pt_map.y + mapY[car_list[i].currentCarSegment.segmentId]-3, 5, 5, 0, 360);
			}
		}
		
		//ITEM
		for (int i = 0; i < actor_race_items.length; i++) {
			
			// A negative slot shows the empty look (action 5); otherwise the item number is the
			// action.
			if (car_list[traceCar].race_items[i] < 0) {
				actor_race_items[i].setAction(5,true);
			} else {
				actor_race_items[i].setAction(car_list[traceCar].race_items[i]+0, true);
			}
			
			actor_race_items[i].display(g);
		}
		
		
		
		// ------------ 信息 缓冲绘制 ----------------
		g.setClip(0, 0, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
		
		// The text is drawn only in the start state, but the counter counts down in any state.
		if(item_info_counter > 0 && item_info != null) {
			
			if(GameLogicManager.race_state == GameLogicManager.RACE_ST_START) {
				
				g.setColor(0x000000);
				// A black copy one pixel lower acts as a shadow under the colored text.
				g.drawString(item_info, pos_info_x, pos_info_y + 1, 17);
				
				if (item_info_type == 1) {
					g.setColor(0xff0000);
				} else {
					g.setColor(UserConsts.infoColor[UserFile.racePlace]);
				}
				g.drawString(item_info, pos_info_x, pos_info_y, 17);

			}
			
			item_info_counter --;
		}
		// --------------------------------------------
		// 游戏状态提示
		if(GameLogicManager.race_state == GameLogicManager.RACE_ST_START) {
			// Countdown sounds play on frames 0, 4 and 8, with a different sound on frame 12. Once
			// the countdown ends, race_ct is raised so the clock in treat_scene can start.
			if(actor_tip.actionID == 0 ) {//倒计时
				if(!actor_tip.isEndFrame()) {
					switch (actor_tip.frameID) {
					case 0:
					case 4:
					case 8:
						MainManager.getInstance().getSoundManager().play_sound_eff("eff_2_1", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
						break;
					case 12:
						MainManager.getInstance().getSoundManager().play_sound_eff("eff_2_2", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
						break;
					default:
						break;
					}
					actor_tip.display(g);
				} else {
					if (GameLogicManager.race_ct < 49) {
						GameLogicManager.race_ct = 49;
					}
				}
			} else if(actor_tip.actionID == 1 ) { //GO
				if (!actor_tip.isEndFrame()) {
					actor_tip.display(g);
				}
			}
		} else if(GameLogicManager.race_state == GameLogicManager.RACE_ST_END) {
			// At the end, the pass or fail tip chosen by checkRacingEnd loops back to frame 0.
			actor_tip.display(g);
			if (actor_tip.isEndFrame()) {
				actor_tip.setFrame(0);
			}
		}
		
		// --------------------------------------------
		actor_left_turn.display(g);
		actor_right_turn.display(g);
		actor_brake.display(g);
		//加速按钮提示
		if (actor_power_btn.visible) {
			// Action 0 plays once and then switches to action 1; action 2 plays once and then
			// hides the button.
			switch (actor_power_btn.actionID) {
			case 0:
				if (actor_power_btn.isEndFrame()) {
					actor_power_btn.setAction(1);
				}
				break;
			case 2:
				if (actor_power_btn.isEndFrame()) {
					actor_power_btn.visible = false;
				}
				break;
			default:
				break;
			}
		}
		actor_power_btn.display(g);
		actor_btn_menu.display(g);
		actor_btn_pause.display(g);
	}

	// ---------------------- 释放数据 ----------------------

	/**
	 * 摧毁场景对象
	 */
	public void release_scene() {

		// Static Section resources are released along with the sections, camera and cars, and
		// clearing instance lets createInstance build a fresh scene.
		ani_racer.releaseRes();
		
		Section.releaseStaticRes();

		if (trackSections != null) {
			for (int i = 0; i < trackSections.length; i++) {
				trackSections[i].releaseRes();
				trackSections[i] = null;
			}
			trackSections = null;
		}

		currentSegment = null;
		nextSegment = null;

		if (camera != null) {
			camera.releaseRes();
			camera = null;
		}

		if (car_list != null) {
			for (int i = 0; i < car_list.length; i++) {
				car_list[i].releaseRes();
				car_list[i] = null;
			}
			car_list = null;
		}

		actor_tip=null;
		actor_speed=null;
		actor_head=null;
		actor_power_bar=null;
		actor_left_turn=null;
		actor_right_turn=null;
		actor_race_items=null;
		actor_brake=null;
		actor_power_btn=null;
		actor_btn_menu=null;
		actor_btn_pause=null;
		
		actor_scene_layout=null; 
		actor_scene_touch=null; 

		imgSky = null;
		imgMap = null;

		instance = null;

		
	}
	
	// ----------------- 交互触控 --------------------------
	
	public Rect getLayoutRect (int index, boolean global) {
		// Boxes come from the layout actor's logic box table; the global flag is passed through
		// unchanged.
		return game_logic_manager.getRectByIndex(rect_layout_info, index, global);
	}
	
	public int getSceneTouchIndex() {
		// Returns -1 when there is no touch, otherwise whatever index the manager finds for the
		// touch point among the touch regions.
		int index = -1;
		
		if (MainManager.getInstance().getTouchInputManager().isTouch()) {
			index = game_logic_manager.getRectIndexByPoint(
					MainManager.getInstance().getTouchInputManager().getTouchPoint(),
					rect_touch_info,
					true
					);
		}
		
		return index;
	}
}
