/*
 * Simulates one racing car per tick on a linked chain of track segments and draws it with sprite
 * actors. Each tick, treat_car resolves bumps with other cars and picks a command: touch input for
 * the player, a random-weighted heuristic for the others. It then counts down the effect timers
 * and, once the race phase allows, runs carLogic. carLogic applies the command, collects items,
 * bends the heading away from segment walls, advances segment and lap, and moves the car.
 * yaw_angle_try is the shared working heading: treat_car seeds it, then turning, bumping and wall
 * tests adjust it before it becomes yaw_angle. Cars also change each other's fields through
 * Scene's car_list for bombs, lightning and bumps, while disPlay draws the car separately at a
 * given screen position and size.
 */
package telravan.framework.game.scene;

import android.util.Log;

import com.sf.utils.media.SoundStorage;
import com.sf.utils.ui.Graphics;

import telravan.framework.game.common.ConstSound;
import telravan.framework.game.common.Device;
import telravan.framework.game.common.GameUtil;
import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.ks.ActorKS;
import telravan.framework.main.MainManager;

/**
 * Constants used here without qualification, such as OBJECT_CAR, LEVEL_SPD_MAX and the RACE_ITEM_
 * values, are inherited from Mesh or from these interfaces.
 */
public class Car extends Mesh implements Device, UserConsts, ConstSound{

    //当前位置以及所处路段对象
    public Vector3D carPosition = new Vector3D();
    /**
     * initCar and enterNextSegment keep nextCarSegment equal to currentCarSegment.getNext(). The
     * car is treated as driving between the edge lines of these two segments.
     */
    public Segment currentCarSegment;
    public Segment nextCarSegment;
    
    public int currentlap;
    /**
     * Speed in thousandths of a position unit per tick: carSpeed 12000 moves the car 12 units in
     * one tick of carLogic.
     */
    public int carSpeed; //当前车速
    public float yaw_angle ; //车辆扭转角度
    /**
     * Candidate heading in degrees for the current tick; it is only copied into yaw_angle after
     * the wall tests in carLogic.
     */
    public float yaw_angle_try;
    
    /**
     * Set on the victim when a bomb hits; while true, carLogic skips the command and only applies
     * vertical motion until the car lands.
     */
    public boolean in_sky;
    /**
     * Vertical velocity in thousandths of a unit per tick; GRAVITY is subtracted from it once per
     * airborne tick.
     */
    public int bomb_v;
    public static final int GRAVITY = 1000*55;//重力加速度
    
    public int lightning_counter; //闪电效果显示时间
    /**
     * Two item slots holding a RACE_ITEM_ value, with -1 meaning empty. A new item fills slot 0
     * first, then slot 1, and is dropped when both are full.
     */
    public int[] race_items = new int[2];

	public int car_id;//车辆编号
    public int aiLevel;//人工智能等级
    public boolean isPlayer;
    public int car_racerType; //车手类型
    public int car_spd_level;
    public int car_acc_level;
    public int car_sec_level;
    
    /**
     * Derived from the LEVEL_SPD_MAX table times 600. A nitro boost raises it temporarily and
     * temp_car_speed_max restores it.
     */
    public int car_speed_max; //最大速度
    public int car_speed_step; //速度递增步长

    /**
     * Holds the AI aim point as (x, -z), so steering code must add carPosition.z rather than
     * subtract it.
     */
    public Vector2D aiCarTarget ; //目标点

    
	/**
	 * command_pre keeps the previous tick's player command, so a held turn can be told apart from
	 * a new one and can grow turn_acc_ct.
	 */
	private int command_now = 0;
	private int command_pre = 0;

    //指令常量
    public final static int CMD_NONE = -1;
    public final static int CMD_ACC = 0; //加速
    public final static int CMD_POWER_ACC = 1; //氮气加速
    public final static int CMD_DEC = 2; //减速
    public final static int CMD_LEFT = 3; //左转 
    public final static int CMD_RIGHT = 4; //右转
    public final static int CMD_USEITEM_1 = 5;
    public final static int CMD_USEITEM_2 = 6;
    /**
     * Display labels indexed by the CMD_ constants 0 to 6, in the same order; CMD_NONE has no
     * entry.
     */
    public static final String[] CMD_TXT = {
    					"加速",
    					"氮气加速",
    					"减速",
    					"左转",
    					"右转",
    					"使用道具1",
    					"使用道具2"
    					};
    
    public ActorKS racerActor;//车手动画
    public ActorKS[] effectActor;
    public ActorKS aimActor;//target
    public ActorKS arrowActor;//箭头
    public ActorKS rubActor; //擦墙动画
    public ActorKS collideActor; //车辆相互碰撞动画
    public ActorKS lightningActor; //雷电动画
    public ActorKS bombActor; //轰炸动画 
    public int collideX;
    
    /**
     * turn_ratio is the extra turn in degrees added per consecutive tick of the same turn, counted
     * in turn_acc_ct.
     */
    private float turn_ratio = 0.5f;
    private int turn_acc_ct; //转向加速计数器
    
    private Vector2D vCarTemp0 = new Vector2D();
	private Vector2D vCarTemp1 = new Vector2D();
    private Vector2D vCarTemp2 = new Vector2D();
    
    private Vector3D carPosNew = new Vector3D();
    private Vector3D vCollide = new Vector3D();
    /**
     * XN, YN and ZN are scratch results that every collision test overwrites, so the final move
     * has to be recomputed after the last test.
     */
    private float XN = 0;
	private float YN = 0;
	private float ZN = 0;
        
    public long disToCamera = 0;
    public int carWidth; //宽度
    public int carLength; //长度
    /**
     * Nitro energy. Gains from gold, segment entry and the doubling item are capped at 10000, and
     * the boost drain stops at 0.
     */
    public int car_power;//车辆氮气能量
    public int car_state;//车辆状态：2-轰炸 3-雷电 10-香蕉 11-碰撞
    public int car_shield; //车辆护盾状态：-1-无 1-激活
    public long raceTime_lastlap;//用于计算本次单圈消耗
    public long[] raceTime_lap;
    public long raceTime_finish;
    public int car_target; //攻击目标：-1-无  其它编号
    /**
     * Nonzero while a nitro boost is active. It is set to 40 on activation and cleared when the
     * energy runs out, or when braking or a hit cancels the boost.
     */
    public int acc_counter; //加速效果显示时间
    public int shield_counter; //护盾效果显示时间
    public int dizzy_counter; //眩晕效果显示时间
    public int banana_section;
    /**
     * Values saved when a boost starts; every path that ends the boost copies them back into
     * car_speed_max and car_speed_step.
     */
    public int temp_car_speed_max;
    public int temp_car_speed_step;
    public int car_speed_min;
    public int car_speed_dec_manual; //手动减速时速度递减大小
    public int car_speed_dec_collideWall; //碰撞到墙壁时速度递减大小
    public int car_speed_dec_turn; //扭转时速度递减大小

    public int car_security; //安全系数
    /**
     * AI lateral aim parameter, starting at 50. It is passed to getMiddle when the next aim point
     * is taken from nextCarSegment.
     */
    public int aiCarTargetRatio;
    /**
     * AI drift state for aiCarTargetRatio: 0 is steady, 1 raises the ratio, -1 lowers it.
     */
    public int aiCarTargetCommand;
    
    /**
     * Index into car_list of the car a bomb would hit; treat_car rebuilds it each tick and leaves
     * -1 when no bomb is held.
     */
    public int aimCar;
    public boolean finished;
    /**
     * Rank where 0 is first. Lightning, item odds and AI tables are all indexed or compared by it.
     */
    public int order; //排名 0-第一名   最后一名 n-1    

    /**
     * The most recent banana this car dropped, which its own item test ignores. treat_car clears
     * it once the car is in another section.
     */
    private Model banana;
    

    
    //车辆构造函数
    public Car(int carId, int aiLevel, int gameLevel){
    	super(3);
        this.meshType = OBJECT_CAR;
        
        car_id = carId;
        //车辆信息初始化          
        this.aiLevel = aiLevel;
        // aiLevel 0 marks the human player; isPlayer is fixed here and never changes, even when
        // enterNextSegment later raises aiLevel.
        isPlayer = aiLevel == 0;
        
        if(isPlayer){
        	car_racerType = UserFile.character;
        	car_spd_level = UserFile.level[UserFile.character][0];
        	car_acc_level = UserFile.level[UserFile.character][1];
        	car_sec_level = UserFile.level[UserFile.character][2];
        } else {
        	//随机选取车手和修正参数
	    	car_racerType = GameUtil.getRandom(3);
	    	
	    	// The AI level grows with gameLevel and is clamped to the table bounds. For gameLevel
	    	// 6 it is (8/3) - (6/4) = 2 - 1 = 1, plus getRandom(4), and the result is kept within
	    	// 0 and the last valid index.
	    	car_spd_level = Math.max(0, Math.min(LEVEL_SPD_MAX[car_racerType].length-1, (gameLevel+2)/3-gameLevel/4+GameUtil.getRandom((gameLevel+2)/2)));
	    	car_acc_level = Math.max(0, Math.min(LEVEL_ACC[car_racerType].length-1, (gameLevel+1)/3-gameLevel/4+GameUtil.getRandom((gameLevel+1)/2)));
	    	car_sec_level = Math.max(0, Math.min(LEVEL_SEC[car_racerType].length-1, gameLevel/3-gameLevel/4+GameUtil.getRandom(gameLevel/2)));
	    	
        }
        System.out.println("car_id="+car_id);
        System.out.println("car_spd_level="+car_spd_level);
        System.out.println("car_acc_level="+car_acc_level);
        System.out.println("car_sec_level="+car_sec_level);
        // Table values are scaled into the speed units of carSpeed; for example, a table speed of
        // 20 gives car_speed_max 12000.
        car_speed_max = LEVEL_SPD_MAX[car_racerType][car_spd_level] * 600;
        car_speed_step = LEVEL_ACC[car_racerType][car_acc_level] * 100;
        car_security = LEVEL_SEC[car_racerType][car_sec_level];
    
        aiCarTarget = new Vector2D();
        aiCarTargetRatio = 50;
        aiCarTargetCommand = 0;
        carWidth = 48 ;
        carLength= 48;
        
        // Continuing car_speed_max 12000: the minimum is 12000 >> 3 = 1500 and a brake tick
        // removes 12000 / 15 = 800. A car_security of 40 keeps 40 / 4 + 50 = 60 percent of speed
        // on a wall hit.
        car_speed_min = car_speed_max>>3;
        car_speed_dec_manual = car_speed_max/15;
        car_speed_dec_collideWall = car_security/4+50;
        car_speed_dec_turn = 1500;
        car_power = 2500; 
     
        
        //初始化轨道信息
        this.initCar(Scene.getInstance().car_list.length-1-carId);
                
        race_items[0] = -1;
        race_items[1] = -1;
        
        acc_counter = 0;
        shield_counter = 0;
        dizzy_counter = 0;
        aimCar = -1;
        
        finished = false;
        order = 0; //排名 0-第一名   最后一名 n-1    

		raceTime_lastlap = 0;
        // One slot per lap of the current level; enterNextSegment fills slot currentlap each time
        // the car crosses segment 0.
        raceTime_lap = new long[TRACK_NBLAP[UserFile.currentLevel]];
        for(int i=0; i<raceTime_lap.length; i++) raceTime_lap[i] = 0;
        raceTime_finish = 0;
        car_state = CAR_STATE_NORMAL;
        car_shield = -1;
        car_shield = -1;
        car_target = -1;
        
        //动态对象初始化
        this.racerActor = new ActorKS(Scene.instance.ani_racer, 0+car_racerType*7);
        this.racerActor.setAction(0);
        this.racerActor.loop = true;
        effectActor = new ActorKS[10];
        aimActor = new ActorKS(GameLogicManager.ani_effect, 12);
        aimActor.loop = true;
        aimActor.setAction(0);
        // The arrow uses a separate sprite set for the player, and the action index is the car id.
        arrowActor = new ActorKS(GameLogicManager.ani_effect, isPlayer?26:25);
        arrowActor.loop = true;
        arrowActor.setAction(carId);
        
        
        this.rubActor = new ActorKS(GameLogicManager.ani_effect, 11);
        this.rubActor.visible = false;
        this.collideActor = new ActorKS(GameLogicManager.ani_effect, 15);
        this.collideActor.setAction(0);
        this.collideActor.visible = false;
        this.lightningActor = new ActorKS(GameLogicManager.ani_effect, 17);
        this.lightningActor.setAction(0);
        this.lightningActor.visible = false;
        this.bombActor = new ActorKS(GameLogicManager.ani_effect, 6);
        this.bombActor.visible = false;        
    }
    
    //车辆起跑初始化
    private void initCar( int startPos){
        // Walks startPos links past the first real segment, so the chain must be at least startPos
        // + 2 segments long to supply nextCarSegment.
        currentCarSegment = Section.linkHead.getNext();       
        for(int j=0; j<startPos; j++ ){
            currentCarSegment = currentCarSegment.getNext();
        }
        nextCarSegment = currentCarSegment.getNext();
        
        carPosition.setValue(currentCarSegment.getCenter());
        this.rebuildModel();
        
        carSpeed = 0;
        // The starting heading points from the current segment's center toward the next one, so
        // the car begins facing along the track.
        yaw_angle = Maths.getNearestXZAngle( nextCarSegment.getCenter().dec(currentCarSegment.getCenter()) );             
        currentlap = 0;  
        finished = false;
    }
    
    //根据车辆位置重新建模车辆三角形
    private void rebuildModel(){
        int i;
        
        // Vertices are reset from the VERTEX_CAR template before translating. Translating the
        // previous positions instead would add each tick's offset on top of the last.
        for (i=0;i<vertex_list.length;i++){
			vertex_list[i].setValue( VERTEX_CAR[i][0], VERTEX_CAR[i][1], VERTEX_CAR[i][2] );
		}
        
        for( i=0 ; i<vertex_list.length ; i++ ){
            vertex_list[i].translate(carPosition);
        }
        
        
    }    
    
    private void carLogic(int command){
        // Airborne takes priority over stun, and stun over any command, so a bombed or stunned car
        // ignores input. Item pickup and movement below still run.
        if(in_sky){
        	inSky();
        } else if(dizzy_counter > 0 || lightning_counter > 0){
        	dizzy();
        } else {
        	    	
	        if(command == CMD_RIGHT){//右转
	        	turnRight();
	        } else if(command == CMD_LEFT){//左转
	        	turnLeft();
	        } else if(command == CMD_ACC){//加速
	        	updateSpeed();
	        } else if(command == CMD_DEC){//减速
	        	decelerateByBrake();
	        } else if(command == CMD_POWER_ACC){//氮气加速
	        	power_accelerate();
	        } else if(command == CMD_USEITEM_1){//使用道具1
	        	useItem(0);
	        } else if(command == CMD_USEITEM_2){//使用道具2
	        	useItem(1);
	        } else {//自然更新
	        	updateSpeed();
	        }
        }
                    
        //道具碰撞检测 
        itemCollide(currentCarSegment);		
       	
        // All wall tests project from yaw_angle_try, which treat_car seeds from yaw_angle and
        // which turns adjust. A car in the air moves on even at speed 0, so that it lands.
        if(carSpeed >0 || in_sky){  
        	
        	boolean collideLWall = false;
        	boolean collideRWall = false;
            int collideTime = 0;
        	// Pulls the wall-aligned heading one extra degree away from the wall, so the retest
        	// right after can clear it.
        	int ANGLE_OFFSET = 1;     	
            Segment segTempC = currentCarSegment;
            Segment segTempN = segTempC.getNext();
            
            //左边碰撞检测
            if( this.leftFullCollide(segTempC,yaw_angle_try)) {	//左碰撞车辆下一转角处
                // A hit on the left edge of the current segment replaces the heading with the
                // direction of that edge, 1 degree to the right. The loop then turns further right
                // one degree at a time, at most 2 more degrees, because collideTime passes 2 after
                // two nudges.
                yaw_angle_try = Maths.getNearestXZAngle( segTempN.getLeft().dec(segTempC.getLeft()) )-ANGLE_OFFSET;
                collideTime ++;
                while(true){
                	if( !this.leftFullCollide(segTempC,yaw_angle_try)){
                		break;
                	}
                	yaw_angle_try -= 1f;
                	collideTime ++;
                	if( collideTime > 2){
                		Log.i("System", "error collideTime > 2");
                		break;
                	}

                }
            } 
            if( collideTime >0 ) collideLWall = true;
            
	        collideTime = 0;
	        // The same left test runs against the next segment's edge, so a car near a corner is
	        // also kept inside the upcoming wall. Here the edge direction is adopted only when
	        // left_Right holds for the current try.
	        segTempC = nextCarSegment;
	        segTempN =segTempC.getNext();
	        if( this.leftFullCollide(segTempC,yaw_angle_try)){//左碰撞下一转角处
	            collideTime ++;
	            
	            float angleNewT = Maths.getNearestXZAngle( segTempN.getLeft().dec(segTempC.getLeft()) )-ANGLE_OFFSET;
	            if( Maths.left_Right(yaw_angle_try,angleNewT)){
                    yaw_angle_try = angleNewT;
	            }    
                while(true){
                	if( !this.leftFullCollide(segTempC,yaw_angle_try)){
                		break;
                	}
                	yaw_angle_try -= 1f;
                	collideTime ++;
                	if( collideTime > 2){
                		Log.i("System", "error in leftFullCollide_1:"+yaw_angle_try);
                		break;
                	}
                }
	        }
            if( collideTime >0 ) collideLWall = true;           
            
            collideTime = 0;
            segTempC = currentCarSegment;
            segTempN = segTempC.getNext();
            
            if( this.rightFullCollide(segTempC,yaw_angle_try)) {	//右碰撞车辆下一转角处
                // Mirror of the left case: the heading aligns to the right edge plus 1 degree and
                // is nudged counterclockwise one degree at a time.
                yaw_angle_try = Maths.getNearestXZAngle( segTempN.getRight().dec(segTempC.getRight()) )+ANGLE_OFFSET;
                collideTime ++;
                while(true){
                	if( !this.rightFullCollide(segTempC,yaw_angle_try)){
                		break;
                	}
                	yaw_angle_try += 1f;
                	collideTime ++;
                	if( collideTime > 2){
                		System.out.println("error in rightFullCollide_0:"+yaw_angle_try);
                		break;
                	}                	
                }
            } 
            if( collideTime >0 ) collideRWall = true;
            
            collideTime = 0;
            segTempC = nextCarSegment;
            segTempN =segTempC.getNext();
            if( this.rightFullCollide(segTempC,yaw_angle_try)){//右碰撞下一转角处
                collideTime ++;	
                
                float angleNewT = Maths.getNearestXZAngle( segTempN.getRight().dec(segTempC.getRight()) )+ANGLE_OFFSET;;
                // The condition is negated relative to the left-side block at the next segment,
                // which keeps the mirror symmetry.
                if( !Maths.left_Right(yaw_angle_try,angleNewT)){
                    yaw_angle_try = angleNewT;
                }
                
                while(true){
                	if( !this.rightFullCollide(segTempC,yaw_angle_try)){
                		break;
                	}
                	yaw_angle_try += 1f;
                	collideTime ++;
                	if( collideTime > 2){
                		System.out.println("error in rightFullCollide_1:"+collideTime);
                		break;
                	}                	
                }
            }
            if( collideTime >0 ) collideRWall = true;
            
        	yaw_angle_try = Maths.standardAngle(yaw_angle_try); //转换到0到360度之间
        	
            float angleStandird = Maths.getNearestXZAngle(nextCarSegment.getCenter().dec(currentCarSegment.getCenter()));
	        // A heading 90 degrees or more away from the track direction is replaced by the
	        // center-to-center direction, so a car pushed sideways by walls or bumps cannot end up
	        // driving backwards.
	        if( Maths.clipAngle(angleStandird,yaw_angle_try)>= 90 ){
	            yaw_angle_try = angleStandird;
	        }
            yaw_angle = yaw_angle_try;
            // The projected move crossing the next segment's left-to-right line advances the car
            // one segment and grants 100 nitro energy. AI cars then aim at a new point on the
            // following segment.
            if (collideSegment(nextCarSegment,yaw_angle)){//需要和下一转角处碰撞 需要加速走到下一路段，更新yaw_angle 
            	car_power += 100;
            	if(car_power > 10000) car_power = 10000;
                enterNextSegment();
                if(!isPlayer)
                	aiCarTarget.setValue(nextCarSegment.getMiddle(aiCarTargetRatio).x, -nextCarSegment.getMiddle(aiCarTargetRatio).z);
            } 
        	

            // cos(90 + yaw) and sin(yaw - 90) give the planar step for the heading. Dividing by
            // 1000 turns carSpeed into position units.
            XN=carPosition.x +carSpeed*Maths.cos(90f+yaw_angle)/1000f;
            ZN=carPosition.z +carSpeed*Maths.sin(-90f+yaw_angle)/1000f;

        	// Vertical motion only advances inside the branch above. YN keeps its last value
        	// otherwise, and that value is 0 after a landing. For example, bomb_v 400000
        	// with GRAVITY 55000 rises 400, 345, 290, ... units and lands on the 16th tick.
        	if(in_sky) {
        		YN = carPosition.y + bomb_v/1000;
        		bomb_v -= GRAVITY;
        		if(YN <= 0){
        			YN = 0;
        			bomb_v = 0;
        			in_sky = false;
        		}
        	}
        	
        	// The position is committed before rebuildModel, because rebuildModel translates the
        	// template by carPosition.
        	carPosNew.setValue(XN, YN, ZN);
        	carPosition.setValue(carPosNew);
            this.rebuildModel();    
            
            // Left contact is checked first, so when both walls touched in one tick only the left
            // rub animation plays. The speed cut is applied once either way.
            if(collideLWall ){
                rubActor.setAction(0);
                rubActor.visible = true;
                decelerateByCollideWall();
                if(isPlayer) MainManager.getInstance().getSoundManager().play_sound_eff("eff_5", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
            } else if(collideRWall ){
                rubActor.setAction(1);
                rubActor.visible = true;
                decelerateByCollideWall();
                if(isPlayer) MainManager.getInstance().getSoundManager().play_sound_eff("eff_5", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
            }
		}	
    }
    
    private void itemCollide(Segment segC){
    	
    	// Only models in the section of the current segment are tested, so an item just across a
    	// section boundary is found only after the car enters that section.
    	Model[] models = Scene.getInstance().trackSections[segC.getSectionId()].getModels();
    	if(models == null) return;
    	
    	for(int i=0; i<models.length; i++){
    		if(models[i].mainType == 1 && models[i].isAlive == 0){
    			// The offset to the item is rotated by -yaw_angle into the car's own frame. The
    			// box then runs from -2 * carWidth to carSpeed / 1000 + 2 * carWidth along local
    			// x, and |z| must be under 2 * carWidth. With width 48 and speed 12000, that is
    			// -96 to 108 along x and under 96 across.
    			Vector3D tempVector = new Vector3D(models[i].pos.dec(carPosition)); 
    			tempVector.rotateY(-yaw_angle); 
    			//carpos车辆中心位置，yaw_angle车辆的扭转角度 
                //tempVector：保存车辆本地坐标系中
                if( tempVector.x >= -this.carWidth*2 && 
                	tempVector.x < this.carSpeed/1000 + this.carWidth*2 &&
                	Math.abs(tempVector.z) < this.carWidth*2 ){
                	if( models[i].subType == OBJECT_GOLD ) {
                        // Marking isAlive -100 and dropping meshData keeps the model in the
                        // section but stops later ticks from matching it, because they require
                        // isAlive 0.
                        models[i].isAlive = -100;
                        models[i].meshData = null;
                        car_power += 50;
                    	if(car_power > 10000) car_power = 10000;
                    	
                        if(isPlayer) {
                        	GameLogicManager.level_gold += 10;
                            MainManager.getInstance().getSoundManager().play_sound_eff("eff_7", SoundStorage.SOUND_DEFAULT_VOLUME, 0);            
                        	
                        	for(int j=0; j<effectActor.length; j++){
                    			if(effectActor[j] == null){
                    				effectActor[j] = new ActorKS(GameLogicManager.ani_effect, 13);
                    				effectActor[j].setAction(0);
                    				break;
                    			}
                    		}
                        
                    		for(int j=0; j<effectActor.length; j++){
                    			if(effectActor[j] == null){
                    				effectActor[j] = new ActorKS(GameLogicManager.ani_effect, 16);
                    				effectActor[j].setAction(0);
                    				break;
                    			}
                    		}                    	
            	
                    	}
                        
                    } else if( models[i].subType == OBJECT_ITEM) {
                        models[i].isAlive = -100;
                        models[i].meshData = null;
                        
                        int a, newItem = -1;
                        // With exactly 6 cars, ITEM_ASSIGN[order] is read as ascending cutoffs out
                        // of 100, and the first cutoff above the roll picks the item. A roll at or
                        // above all five leaves newItem at -1, so nothing is stored.
                        if(Scene.getInstance().car_list.length == 6){
                        	a = GameUtil.getRandom(100);                      	
                        	for(int j=0; j<5; j++){
                        		if(a < ITEM_ASSIGN[order][j] ){
                        			newItem = j;
                        			break;
                        		}
                        	}
                        } else {
                        	newItem = GameUtil.getRandom(5);
                        }
                        
                        // When both slots are occupied the pickup is discarded, and newItem -1
                        // also suppresses the pickup sound and effect below.
                        if( race_items[0] < 0 ) {
                        	race_items[0] = newItem;
                        } else if (race_items[1] < 0) {
                        	race_items[1] = newItem;
                        } else {
                        	newItem = -1;
                        }
                        
                        if( isPlayer && newItem >= 0) {
                        	MainManager.getInstance().getSoundManager().play_sound_eff("eff_8", SoundStorage.SOUND_DEFAULT_VOLUME, 0);                        	
                        	for(int j=0; j<effectActor.length; j++){
                    			if(effectActor[j] == null){
                    				effectActor[j] = new ActorKS(GameLogicManager.ani_effect, 14);
                    				effectActor[j].setAction(newItem);
                    				break;
                    			}
                    		}
                        	
                        }                     
                        
                    }  else if (models[i].subType == OBJECT_BANANA && models[i] != banana){ 
                        
                        // A banana is removed from the section on contact, unlike gold and items,
                        // so only one car can trip on it.
                        Scene.getInstance().trackSections[segC.getSectionId()].removeModel(models[i]);
                        car_state = CAR_STATE_踩中香蕉;
                        // Without a shield the stun lasts (120 - car_security) / 5 + 5 ticks,
                        // which is 21 for car_security 40. Any boost is cancelled and a fifth of
                        // the energy is lost. An active shield instead absorbs the hit at a cost
                        // of 50 shield ticks.
                        if(shield_counter == 0){
	                        dizzy_counter = (120 - this.car_security)/5+5;
	                        if(acc_counter>0) {
	                        	acc_counter = 0;
		            		   	car_speed_max= temp_car_speed_max; //最大速度
		            		   	car_speed_step = temp_car_speed_step; //速度递增步长
	                        }
	                        car_power = car_power*4/5;
	                        if(isPlayer)
	                        	MainManager.getInstance().getSoundManager().play_sound_eff("eff_6", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
                        } else {
                        	car_shield = 1;
                        	shield_counter -= 50;
	                        if(shield_counter<0) shield_counter = 0;
                        }
                    }      
                }         			
    		}
    	}
    }

    //判断车辆左侧与左侧路段碰撞结果
    private boolean leftHalfCollide( Segment segC, long XNT, long ZNT) {
		// One-sided version of the left wall test: it only checks whether the current position and
		// the point (XNT, ZNT) fall on different sides of the line from this segment's left point
		// to the next one's, or on it.
		Segment segN = segC.getNext();
		boolean collide = false;
		vCarTemp0.setValue(carPosition.x - segC.getLeft().x, -carPosition.z + segC.getLeft().z);
		vCarTemp1.setValue(segN.getLeft().x - segC.getLeft().x, -segN.getLeft().z + segC.getLeft().z);
		vCarTemp2.setValue(XNT - segC.getLeft().x, -ZNT + segC.getLeft().z);
		if ( Vector2D.outerProduct(vCarTemp1,vCarTemp0)*Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0 ){
			collide = true;
		}
		return collide;
    }
        
    //全面的判断车辆左侧路段碰撞
    private boolean leftFullCollide(Segment segC,float angleT){
    	// The projected end point for heading angleT is written into the shared XN and ZN fields,
    	// which carLogic recomputes after its last test.
    	XN=carPosition.x +carSpeed*Maths.cos(90f+angleT)/1000f;
    	ZN=carPosition.z +carSpeed*Maths.sin(-90f+angleT)/1000f;
    	Segment segN = segC.getNext();
		boolean collide = false;
		vCarTemp0.setValue(carPosition.x - segC.getLeft().x, -carPosition.z + segC.getLeft().z);
		vCarTemp1.setValue(segN.getLeft().x - segC.getLeft().x, -segN.getLeft().z + segC.getLeft().z);
		vCarTemp2.setValue(XN - segC.getLeft().x, -ZN + segC.getLeft().z);		
		
		boolean firstCollide;
    	
		// First straddle test: a product of the two outerProduct values at or below zero means the
		// values differ in sign or one is zero. That places the start and the projected end on
		// different sides of the left edge line, or on it.
		if (Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0){
			firstCollide = true;
		} else {
			firstCollide = false;
		}
		
		// Second straddle test from the car's side: the two edge end points must also lie on
		// different sides of the car's motion line. Together the two tests report a hit only when
		// the path and the edge segment actually cross.
		vCarTemp0.setValue(segC.getLeft().x - carPosition.x, -segC.getLeft().z + carPosition.z);
		vCarTemp1.setValue(XN - carPosition.x, -ZN + carPosition.z);
		vCarTemp2.setValue(segN.getLeft().x - carPosition.x, -segN.getLeft().z + carPosition.z);
		int i = Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0?1:0;
		if( firstCollide && i != 0){
			collide = true;
		}
		
		return collide;
    }
    
    //判断车辆右侧与右侧路段碰撞结果
    private boolean rightHalfCollide(Segment segC, long XNT, long ZNT) {
		// Same one-sided test as leftHalfCollide, but against the right edge from this segment to
		// the next.
		Segment segN = segC.getNext();
		boolean collide = false;
		vCarTemp0.setValue(carPosition.x - segC.getRight().x, -carPosition.z + segC.getRight().z);
		vCarTemp1.setValue(segN.getRight().x - segC.getRight().x, -segN.getRight().z + segC.getRight().z);
		vCarTemp2.setValue(XNT - segC.getRight().x, -ZNT + segC.getRight().z);
		if (Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0){
			collide = true;
		}
		return collide;
    }    
    
    //全面的判断车辆右侧路段碰撞
    private boolean rightFullCollide(Segment segC,float angleT){
    	// Mirror of leftFullCollide on the right edge, with the same two straddle tests and the
    	// same overwriting of XN and ZN.
    	XN=carPosition.x +carSpeed*Maths.cos(90f+angleT)/1000f;
    	ZN=carPosition.z +carSpeed*Maths.sin(-90f+angleT)/1000f;
    	
    	Segment segN = segC.getNext();
		boolean collide = false;
		vCarTemp0.setValue(carPosition.x - segC.getRight().x, -carPosition.z + segC.getRight().z);
		vCarTemp1.setValue(segN.getRight().x - segC.getRight().x, -segN.getRight().z + segC.getRight().z);
		vCarTemp2.setValue(XN - segC.getRight().x, -ZN + segC.getRight().z);			
		boolean firstCollide;
    	
		if (Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0){
			firstCollide = true;
		} else {
			firstCollide = false;
		}
		
		vCarTemp0.setValue(segC.getRight().x - carPosition.x, -segC.getRight().z + carPosition.z);
		vCarTemp1.setValue(XN - carPosition.x, -ZN + carPosition.z);
		vCarTemp2.setValue(segN.getRight().x - carPosition.x, -segN.getRight().z + carPosition.z);
		int i = Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0?1:0;
		if( firstCollide && i != 0){
			collide = true;
		}
    	
		return collide;
    }
    
    //判断车辆与路段碰撞结果,此路段和上转角处碰撞在前面已经解决，这里不用检测头尾
    private boolean collideSegment( Segment segment, float angleT) {
    	// Tests only whether the projected move crosses the segment's cross line from left to
    	// right point. Side walls are handled by the separate left and right tests.
    	XN=carPosition.x +carSpeed*Maths.cos(90f+angleT)/1000f;
    	ZN=carPosition.z +carSpeed*Maths.sin(-90f+angleT)/1000f;
		boolean collide = false;
		vCarTemp0.setValue(carPosition.x - segment.getLeft().x, -carPosition.z + segment.getLeft().z);
		vCarTemp1.setValue(segment.getRight().x - segment.getLeft().x, -segment.getRight().z + segment.getLeft().z);
		vCarTemp2.setValue(XN - segment.getLeft().x, -ZN + segment.getLeft().z);
		if (Vector2D.outerProduct(vCarTemp1,vCarTemp0) * Vector2D.outerProduct(vCarTemp1,vCarTemp2) <=0){
			collide = true;
		}
		return collide;
    }    
    
    //车辆进入下一转角的辅助函数,主要处理或更新车辆数据
    private void enterNextSegment(){
        // Both links advance together, which keeps nextCarSegment equal to
        // currentCarSegment.getNext().
        this.currentCarSegment = this.currentCarSegment.getNext();
        this.nextCarSegment = this.currentCarSegment.getNext();
        
        // Crossing segment 0 records the lap time as the elapsed race time minus the time stored
        // at the previous crossing. The finished check stops extra laps from writing past the
        // array.
        if( this.currentCarSegment.segmentId == 0 && finished == false){//经过起点 
            raceTime_lap[currentlap] = Scene.getInstance().race_time_passed - raceTime_lastlap;
            raceTime_lastlap = Scene.getInstance().race_time_passed;
            
            // On the final lap index the finish time is stored and aiLevel becomes 3, so an AI car
            // continues under the highest tier settings. With 3 laps this happens when currentlap
            // is 2.
            if(currentlap >= TRACK_NBLAP[UserFile.currentLevel] - 1){//决策车辆是否已经全部跑完
            	raceTime_finish = raceTime_lastlap;
                finished = true;
                aiLevel = 3;
            } else {//车辆还没有跑完全程
            	currentlap++; //车辆圈数+1
            }
        }
    }
    
    private void useItem(int item_index){
    	// Using an empty slot (-1) does nothing. Any used item clears its slot at the end, even a
    	// bomb with no target.
    	if( race_items[item_index] >= 0) {
    		 car_target = aimCar;
    		switch(race_items[item_index]){
	    		case RACE_ITEM_盾: //shield
	    			shield_counter = 150;
	    			if(isPlayer)
                        MainManager.getInstance().getSoundManager().play_sound_eff("eff_11", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
	    			break;
	    		case RACE_ITEM_氮气加倍: //mushroom
	    			// Doubling is capped at 10000, so at 6000 energy the result is 10000, not
	    			// 12000.
	    			car_power *= 2;
	    			if(car_power > 10000) car_power = 10000;
	    			if(isPlayer)
                        MainManager.getInstance().getSoundManager().play_sound_eff("eff_11", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
	    			break;
	    		case RACE_ITEM_炸弹: //bomb
	    			if( aimCar >= 0){
	    				Car opCar = Scene.getInstance().car_list[aimCar];
	                    if(opCar.shield_counter == 0){
		                    opCar.in_sky = true;
		                    // Launch velocity depends on the thrower's car_security, not the
		                    // victim's. With car_security 40 it is 600000 - 160000 = 440000, a
		                    // rise of 440 units on the first airborne tick. The victim's stun is
		                    // (120 - its car_security) / 4 + 5 ticks.
		                    opCar.bomb_v = 1000*600 - car_security*4000;
		                    opCar.dizzy_counter = (120 - opCar.car_security)/4+5;
		                    if(opCar.acc_counter>0) {
		                    	opCar.acc_counter = 0;
		                    	opCar.car_speed_max= opCar.temp_car_speed_max;
		                    	opCar.car_speed_step = opCar.temp_car_speed_step;
		                    }
		                    opCar.car_power = opCar.car_power * 3 / 4;
	                    } else {
	                    	car_shield = 1;
	                    	opCar.shield_counter -= 75;
	                        if(opCar.shield_counter < 0) opCar.shield_counter = 0;
	                    }      
                        opCar.bombActor.visible = true;
                        
                        // The explosion variant follows the victim's current sprite size level,
                        // actor ID modulo 7, as set by its last disPlay call.
                        if(opCar.racerActor.getActorID()%7 <=4) opCar.bombActor.setAction(0);
                        else opCar.bombActor.setAction(1);
                        
                        if(isPlayer)
	    					MainManager.getInstance().getSoundManager().play_sound_eff("eff_10_1", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
	    				else if(opCar.isPlayer)
                        	MainManager.getInstance().getSoundManager().play_sound_eff("eff_6", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
	                    car_state = CAR_STATE_发射炸弹;
	    			} 
	    			break;
	    		case RACE_ITEM_雷电: //lightning
                    for(int i=0; i< Scene.getInstance().car_list.length; i++){
                        Car opCar = Scene.getInstance().car_list[i];
                        // Lightning hits every car whose order is lower, meaning every car ranked
                        // ahead. The caster is skipped because its own order is not lower than
                        // itself. The stun is (120 - car_security) / 3 + 5, or 25 ticks for
                        // car_security 40.
                        if(opCar.order >= order ) continue;
                        
	                    if(opCar.shield_counter == 0){
		                    opCar.lightning_counter = (120 - opCar.car_security)/3+5;
		                    if(opCar.acc_counter>0) {
		                    	opCar.acc_counter = 0;
		                    	opCar.car_speed_max= opCar.temp_car_speed_max;
		                    	opCar.car_speed_step = opCar.temp_car_speed_step;
		                    }
		                    opCar.car_power = opCar.car_power * 3 / 4;
	                    } else {
	                    	opCar.shield_counter -= 75;
	                    	if(opCar.shield_counter < 0) opCar.shield_counter = 0;
	                    }
	                    opCar.lightningActor.setFrame(0);
	                    opCar.lightningActor.visible = true;                    
	                    if(opCar.isPlayer)
	                        MainManager.getInstance().getSoundManager().play_sound_eff("eff_6", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
                    }
                    car_state = CAR_STATE_使用雷电;
                    if(isPlayer)
                    		MainManager.getInstance().getSoundManager().play_sound_eff("eff_9", SoundStorage.SOUND_DEFAULT_VOLUME, 0);    
	    			break;
	    		case RACE_ITEM_香蕉: //banana 
	    			// The banana is placed at the car's position in the current section and
	    			// remembered in banana, so this car's own pickup test ignores it.
	    			Model m = new Model(1,OBJECT_BANANA,carPosition,0,0,10,0);
                    m.initModel();
                    Scene.getInstance().trackSections[currentCarSegment.getSectionId()].addModel(m);
                    
                    banana_section = currentCarSegment.getSectionId();
                    banana = m;
                    
                    if(isPlayer)
                        MainManager.getInstance().getSoundManager().play_sound_eff("eff_1", SoundStorage.SOUND_DEFAULT_VOLUME, 0);            	
	    			break;
    		}
    		
    		race_items[item_index] = -1;
    	}
    }
            

    
    private void turnLeft(){
	    // Turn rate grows with held ticks: 4 degrees at first, 6 after four repeats, and capped at
	    // 8 from eight repeats on.
	    float angleChange = Math.min(8f, 4f+turn_ratio*turn_acc_ct);
	    
	    yaw_angle_try += angleChange;
        decelerateByTurn();
        
    }
    
    private void turnRight(){ 
    	float angleChange =  Math.min(8f, 4f+turn_ratio*turn_acc_ct);
    	yaw_angle_try -= angleChange;
        decelerateByTurn();
    }
    
    private void updateSpeed(){
    	// The sprite action reflects boost and shield state, or whether speed is under a quarter
    	// of the maximum.
    	if(acc_counter > 0 && shield_counter > 0) racerActor.setAction(31, true);
    	else if(acc_counter > 0) racerActor.setAction(22, true);
    	else if(shield_counter > 0) racerActor.setAction(13, true);
    	else if(carSpeed < car_speed_max>>2) racerActor.setAction(1, true);
    	else racerActor.setAction(3, true);
    	
        // Speed is clamped to the current maximum here, so any overshoot from the start boost
        // lasts until the next call.
        carSpeed += car_speed_step;
        if(carSpeed > car_speed_max) carSpeed = car_speed_max;
    }
    
    public boolean canPowerAcc(){
    	return car_power >= 2000;
    }
    
    private void power_accelerate(){
    	if(canPowerAcc() ){
    		// Base values are saved only when no boost is running, so a repeated boost keeps the
    		// original values and does not stack. With a maximum of 12000 and a step of 1000, the
    		// boost gives a maximum of 18000 and a step of 2500.
    		if(acc_counter == 0){
    			temp_car_speed_max = car_speed_max; //最大速度
        		temp_car_speed_step = car_speed_step; //速度递增步长
       			car_speed_max= car_speed_max*3/2;
    			car_speed_step = car_speed_step*5/2;
    			
    			boolean player_super_acc = false;
    			// Triggering within start ticks 50 to 61 multiplies energy by 1.5 without the cap.
    			// Speed jumps to twice the boosted maximum, for example 36000, until updateSpeed
    			// clamps it.
    			if(GameLogicManager.race_ct >= 50 && GameLogicManager.race_ct < 62){
    					if(isPlayer){
    						Scene.getInstance().actor_tip.setAction(1);
    						player_super_acc = true;
    					}
    					car_power = car_power*3/2;
    					carSpeed = car_speed_max*2;
    			}
    			if(isPlayer){
    				if(player_super_acc )
    					MainManager.getInstance().getSoundManager().play_sound_eff("eff_3", SoundStorage.SOUND_DEFAULT_VOLUME, 2);      
    				else
    					MainManager.getInstance().getSoundManager().play_sound_eff("eff_4", SoundStorage.SOUND_DEFAULT_VOLUME, 0);      
    			}
    			}
    		// The timer is refreshed on every call with at least 2000 energy. treat_car then
    		// drains 75 energy per tick, so 3000 energy with no pickups keeps the boost for 40
    		// ticks.
    		acc_counter = 40;
    	}
    }
    
    private void decelerateByBrake(){
    	// Braking cancels a running boost and restores the saved maximum and step before taking
    	// car_speed_dec_manual off the speed.
    	if(acc_counter>0) {
    		acc_counter = 0;
    	   	car_speed_max= temp_car_speed_max; //最大速度
    	   	car_speed_step = temp_car_speed_step; //速度递增步长
    	}
    	racerActor.setAction(2, true);
    	
        carSpeed -= car_speed_dec_manual;
        if(carSpeed < 0) carSpeed = 0;
    }
    
    private void decelerateByTurn(){
    	// Turning costs speed only above a quarter of the maximum, and never drops it below
    	// car_speed_min.
    	if(carSpeed > car_speed_max >> 2){
    		carSpeed -= car_speed_dec_turn;
    		if(carSpeed<car_speed_min) carSpeed = car_speed_min;
    	}
    }
    
    private void decelerateByCollideWall(){
    	// The min keeps speed from rising when the retained percentage is over 100, which happens
    	// once car_security reaches 204.
    	carSpeed = Math.min(carSpeed,carSpeed*car_speed_dec_collideWall/100);
    	if(carSpeed<car_speed_min) carSpeed = car_speed_min;
    }
    
    private void dizzy(){
    	racerActor.setAction(12,true);
    	// Stunned cars lose 1/32 of their speed per tick, for example 3200 to 3100, floored at
    	// car_speed_min.
    	carSpeed = carSpeed - (carSpeed>>5);
    	if(carSpeed < car_speed_min) carSpeed = car_speed_min;
    }
    
    private void inSky(){
    	racerActor.setAction(12,true);
    }
    
    public void treat_car(){ 
    	
        // Every tick starts from the committed heading; bumps, turns and wall tests then change
        // only this working copy.
        yaw_angle_try = yaw_angle;
        
        aimCar = -1;
        int i;
        // The bomb target is recomputed only while a bomb is held. It is the car ranked directly
        // ahead or one on the same segment, and the highest index matching wins because later
        // matches overwrite aimCar.
        if( race_items[0] == RACE_ITEM_炸弹 || race_items[1] == RACE_ITEM_炸弹) {
        	for( i =0 ; i<Scene.getInstance().car_list.length ; i++){
                if(car_id!=i ){
                	if((Scene.getInstance().car_list[i].order ==  order - 1) || currentCarSegment.segmentId == Scene.getInstance().car_list[i].currentCarSegment.segmentId ){
                		aimCar = i;
                	}
                }
	        }
        }
        
        // Leaving the drop section forgets the banana, so from then on this car can trip on its
        // own banana like any other car.
        if(banana!= null && banana_section != currentCarSegment.getSectionId()){//香蕉自动消失
        	banana = null;
        }
        
        for( i =0 ; i<Scene.getInstance().car_list.length ; i++){
            if(car_id!=i ){
                Car carOp = Scene.getInstance().car_list[i];
            	vCollide.setValue(carPosition);
	           	    
	           	    boolean collided = false;
	           	    int count = 3;
	           	    // The tick's path is sampled at 0, 1/3, 2/3 and the full step, and it counts
	           	    // as contact when a sample is closer than the two widths combined, 96 for two
	           	    // 48-wide cars.
	           	    for(int c=0; c<=count; c++){
	           	    	XN=carPosition.x +carSpeed*c*Maths.cos(90f+yaw_angle)/count /1000f;
					  	ZN=carPosition.z +carSpeed*c*Maths.sin(-90f+yaw_angle)/count /1000f;
					  	vCollide.setValue(XN, vCollide.y, ZN);
						float dis = vCollide.distanceTo(carOp.carPosition);               
					  	if(dis < carWidth+carOp.carWidth ){
					       	collided = true;
					       	break;
					    }	           	    	
	           	    } 
				    if( collided ){
				    	float angleT = Maths.getNearestXZAngle( carOp.carPosition.dec(carPosition));
				        // Only cars less than 90 degrees off the current heading count. A car
				        // behind is left for its own update to handle.
				        if( Maths.clipAngle(angleT,yaw_angle) < 90 ){//角度才有效
				        	float angleOp = carOp.yaw_angle;
				        	// The two cars swap headings, so the one behind takes the front car's
				        	// direction and the front car is pushed along the rear car's line.
				        	carOp.yaw_angle_try = yaw_angle;
				        	yaw_angle_try = angleOp;
				
				            // A ram stuns only above car_security * 1200 speed of the opponent, if
				            // car_security * 5 is at least the opponent's car_security * 6, and if
				            // the opponent has no shield. With car_security 60 against 50, 300 >=
				            // 300 passes and the stun is (300 - 300) / 4 + 5 = 5 ticks.
				            if( carSpeed > carOp.car_security*600*2 && car_security*5>=carOp.car_security*6 && carOp.shield_counter <= 0 ){
				                car_state = CAR_STATE_撞击;
				                car_target = carOp.car_id;
				            	if(isPlayer && carOp.dizzy_counter == 0) GameLogicManager.level_stun ++;
				                if(carOp.isPlayer)
	                            	MainManager.getInstance().getSoundManager().play_sound_eff("eff_6", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
				                carOp.dizzy_counter = (car_security*5 - carOp.car_security*6)/4+5;
				                if(carOp.acc_counter>0) {
				                    carOp.acc_counter = 0;
				                    carOp.car_speed_max= carOp.temp_car_speed_max; //最大速度
				                    carOp.car_speed_step = carOp.temp_car_speed_step; //速度递增步长
				                }
				                
				                carOp.car_power = carOp.car_power * 4 / 5;
				                
				                // Speeds mix 80/20: at 10000 against 5000 the rammer drops to 6000
				                // and the opponent rises to 9000, which keeps their sum.
				                int newSpeed = carOp.carSpeed * 4 / 5 + carSpeed / 5;
				                int newSpeedOp = carOp.carSpeed / 5 + carSpeed * 4 / 5;
				                
				                carSpeed = newSpeed;
				                carOp.carSpeed = newSpeedOp;
				            }
				            
				            
				            // Both the heading and the contact spark are pushed 10 degrees and
				            // half a car width toward the side left_Right selects.
				            if( Maths.left_Right(angleT,yaw_angle) ){
				            	yaw_angle_try = Maths.standardAngle(yaw_angle_try - 10);
				            	collideX = -carWidth/2;
				            }else{
				            	yaw_angle_try = Maths.standardAngle(yaw_angle_try + 10);
				            	collideX = carWidth/2;
				            }
				            collideActor.setFrame(0);
				            collideActor.visible = true;
				            // Only the first opponent in contact is handled each tick.
				            break; 
				        }
				    }
		        }
		}
        
		
		if(isPlayer){
		
			// Touch zones map to commands through getSceneTouchIndex. Unmapped indices, and no
			// touch at all, fall back to plain acceleration and reset the turn counter.
			if(MainManager.getInstance().getTouchInputManager().isTouch()){
				
				int index = Scene.instance.getSceneTouchIndex();
	      	  	switch(index){
		      	  	case 0://左转
		            	command_now = CMD_LEFT;
		            	
		            	// turn_acc_ct only grows while the same turn is held. The default and
		            	// no-touch branches reset it, but the item, brake and nitro zones leave it
		            	// unchanged.
		            	if(command_pre == command_now) turn_acc_ct ++;
		            	
		            	Scene.instance.actor_left_turn.setAction(1);
		                break;
		            case 1://右转
		            	command_now = CMD_RIGHT;
		            	if(command_pre == command_now) turn_acc_ct ++;
		            	Scene.instance.actor_right_turn.setAction(3);
		                break;
		            case 2://道具1
		            	command_now = CMD_USEITEM_1;
		            	break;
		            case 3://道具2
		            	command_now = CMD_USEITEM_2;
		            	break;
		            case 4://减速
		                command_now = CMD_DEC;
		                Scene.instance.actor_brake.setAction(1);
		                break;
		            case 7:
		                command_now = CMD_POWER_ACC;
		                break;
		            default:
		                //车辆自然更新
		                turn_acc_ct = 0;
		            	command_now = CMD_ACC;
		                break;
					}
			}else{
				turn_acc_ct = 0;
				command_now = CMD_ACC;
				Scene.instance.actor_brake.setAction(0, true);
				Scene.instance.actor_left_turn.setAction(0, true);
				Scene.instance.actor_right_turn.setAction(2, true);
			}
			// The command is stored for the next tick's held-turn check.
			command_pre = command_now;
		}else { //AI部分就先实现智能走路吧
	          command_now = CMD_ACC; 
				int turn_speed_min;
				int turn_angle_min;
				// Higher AI tiers steer only at higher speeds and tolerate larger errors. At level
				// 2 with a maximum of 12000, steering starts above 6000 and needs an error over 7
				// degrees.
				switch(aiLevel){
					case 1: 
						turn_speed_min = car_speed_max/3;
						turn_angle_min = 6;
						break;
					case 2: 
						turn_speed_min = car_speed_max/2;
						turn_angle_min = 7;
						break;
					case 3: 
						turn_speed_min = car_speed_max * 2 / 3;
						turn_angle_min = 8;
						break;
					default:
						turn_speed_min = car_speed_max * 2 / 3;
						turn_angle_min = 8;
				}
	          // In the steady state, a ratio above 50 tends to start a downward drift and one at
	          // or below 50 an upward drift. Each takes two random rolls, so the ratio wanders
	          // around the middle.
	          if(aiCarTargetCommand == 0 ) {
	        	  if(aiCarTargetRatio > 50){
	        		  if(GameUtil.getRandom(100) < aiCarTargetRatio){
	        			  if(GameUtil.getRandom(100) < aiCarTargetRatio)aiCarTargetCommand = -1;
	        		  }
	        		  else{
	        			  if(GameUtil.getRandom(100) > aiCarTargetRatio){
	        				  if(GameUtil.getRandom(100) > aiCarTargetRatio)aiCarTargetCommand = 1;
	        			  }
	        		  }
	        	  } else{
	        		  if(GameUtil.getRandom(100) > aiCarTargetRatio){
	    				  if(GameUtil.getRandom(100) > aiCarTargetRatio)aiCarTargetCommand = 1;
	    			  }
	        		  else{
	        			  if(GameUtil.getRandom(100) < aiCarTargetRatio){
	        				  if(GameUtil.getRandom(100) < aiCarTargetRatio)aiCarTargetCommand = -1;
	        			  }
	        		  }
	        	  }
	          }
	          else if(aiCarTargetCommand == 1){
	        	  // A drift ends with a 3 percent chance per tick. Otherwise it moves the ratio by
	        	  // a random part of the remaining room divided by 20, so it stays within 0 to
	        	  // 100.
	        	  if(GameUtil.getRandom(100) < 3)aiCarTargetCommand = 0;
	        	  else aiCarTargetRatio += GameUtil.getRandom(100-aiCarTargetRatio) / 20;
	          }
	          else if(aiCarTargetCommand == -1){
	        	  if(GameUtil.getRandom(100) < 3)aiCarTargetCommand = 0;
	        	  else aiCarTargetRatio -= GameUtil.getRandom(aiCarTargetRatio) / 20;
	          }
	          if(carSpeed > turn_speed_min) {
	        	// aiCarTarget.y holds -z, so adding carPosition.z gives the target offset in the
	        	// same flipped frame that aiCarTarget uses.
	        	float angleDest = Maths.getNearestAngle(aiCarTarget.x-carPosition.x,aiCarTarget.y+carPosition.z);
	  			if (yaw_angle_try!=angleDest) {
	  				float offset  = Maths.clipAngle(yaw_angle_try, angleDest);
	  				// The turn command needs an error above turn_angle_min. The clamp that follows
	  				// writes the target heading directly into yaw_angle_try when that heading is
	  				// smaller.
	  				if(Maths.left_Right(yaw_angle_try,angleDest) ){
	                                        if(offset>turn_angle_min) command_now = CMD_RIGHT;
						if (yaw_angle_try>angleDest) yaw_angle_try=angleDest;
						}else{
						if(offset>turn_angle_min) command_now = CMD_LEFT;
						if (yaw_angle_try>angleDest) yaw_angle_try=angleDest;
						}
	  			}	
	          }
	          // Without an active boost, nitro use depends on the energy band and on rank. Leading
	          // cars boost only when slow, and trailing cars also boost at random, rolled out of
	          // 1000.
	          if (acc_counter == 0){//加速
	        	  int chance = GameUtil.getRandom(1000);
	        	  if( car_power > 8000 ){
        		  		if( order == 0) {
        		  			if(carSpeed < car_speed_max/2 ) command_now = CMD_POWER_ACC;
        		  		}
        		  		else command_now = CMD_POWER_ACC;
	        	  } else if( car_power > 6000 ) {
	        		  		if( order <=1 ) {
	        		  			if(carSpeed < car_speed_max/2 ) command_now = CMD_POWER_ACC; 
	        		  		} else if(carSpeed < car_speed_max/2 ){
	        		  			command_now = CMD_POWER_ACC;
	        		  		} else if( chance < 25) command_now = CMD_POWER_ACC;
	        	  } else if( car_power > 4000 ) {
	        		  		if( order <=2 ) {
	        		  			if(carSpeed < car_speed_max/2 ) command_now = CMD_POWER_ACC;
	        		  		} else if(carSpeed < car_speed_max*2/5 ){
	        		  			command_now = CMD_POWER_ACC;
	        		  		} else if( chance < 15) command_now = CMD_POWER_ACC;
	        	  } else if( car_power > 2000 ) {
	        		  		if( order <=3 ) {
	        		  			if(carSpeed <car_speed_max*2/5 ) command_now = CMD_POWER_ACC;
	        		  		}else if(carSpeed < car_speed_max*2/5 ) {
	        		  			command_now = CMD_POWER_ACC;
	        		  		} else if( chance < 5) command_now = CMD_POWER_ACC;
	        	  } 
	          } else {
	        	  // At full speed under boost, lower energy bands sometimes brake, which cancels
	        	  // the boost and saves the remaining energy.
	        	  if(carSpeed >= car_speed_max){
	        		  int chance = GameUtil.getRandom(1000);
	        	          if( car_power > 8000 ){
		        		  
		        	  } else if( car_power > 6000 ) {
		        		  
		        	  } else if( car_power > 4000 ) {
		        		  		if( order <=1 && chance < 25) command_now = CMD_DEC;
		        	  } else if( car_power > 2000 ) {
		        		  		if( order <=3 && chance < 20) command_now = CMD_DEC;
		        	  } else {//较差，不保留氮气
		        		  	if(chance < 15) command_now = CMD_DEC; 	        		  
		        	  } 
	        	  }
	          }     
	          
	          // In the last 30 segments of the final lap, any car with more than 2000 energy is
	          // set to use nitro.
	          if( currentlap== TRACK_NBLAP[UserFile.currentLevel]-1 && currentCarSegment.segmentId > Section.nbSegment - 30 &&car_power > 2000) command_now = CMD_POWER_ACC;
	          
	          // Only the first filled slot is considered, so slot 1 is used only when slot 0 is
	          // empty.
	          int curItem, item_index;
	          if(race_items[0] >= 0 ) {
	        	  curItem = race_items[0]; item_index = 0;
	          } else if(race_items[1] >= 0){
	        	  curItem = race_items[1]; item_index = 1;
	          }else {
	        	  curItem = -1; item_index = -1;
	          }
	          
	          if(curItem >= 0){
	        	  int chance = GameUtil.getRandom(1000);
	        	  switch(curItem){
	        	  	case RACE_ITEM_盾: 
	        	  		// A car in the front half of the field uses a shield with a chance of 100
	        	  		// in 1000 per tick, while the others use it with a chance of only 8 in
	        	  		// 1000.
	        	  		if( order < Scene.getInstance().car_list.length/2){
	        	  			if( chance < 100) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2);
	        	  		}else{
	        	  			if( chance < 8) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2);
	        	  		}
	        	  		break;
	        	  	case RACE_ITEM_氮气加倍: 
	        	  		if( car_power > 4000 ) {
	        		  		if( chance < 200) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  		} else if( car_power > 2000 ) {
	        	  			if(carSpeed < car_speed_max*2/5 ){
	        	  				if( chance < 100) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  			} else if( chance < 10) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2);   
	        	  		}else {//较差，不保留氮气
	        	  			if(carSpeed<car_speed_max*2/5 ){
		        	  			if( chance < 45) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  			}
		        	  	}	        	  		
	        	  		
	        	  		if( currentlap== TRACK_NBLAP[UserFile.currentLevel]-1 && currentCarSegment.segmentId > Section.nbSegment - 30) 
	        	  			command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2);
	        	  		break;
	        	  	case RACE_ITEM_炸弹: 
	        	  		if(aimCar >=0){
	        	  			if( chance < 90) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  		}
	        	  		break;
	        	  	case RACE_ITEM_雷电: 
  			  			if( chance < 85) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  		break;
	        	  	case RACE_ITEM_香蕉: 
	        	  		if( chance < 45) command_now = (item_index == 0 ? CMD_USEITEM_1 : CMD_USEITEM_2); 
	        	  		break;
	        	  } 
	          }
	          
	          
              // The per-tier tables, indexed by UserFile.racePlace and rank, give a percent chance
              // of replacing the chosen command with plain acceleration. This is applied after
              // every other AI decision.
              switch(aiLevel){
                      case 1:
                              if( GameUtil.getRandom(100) < AI_ADJUST_LOW[UserFile.racePlace][order]){
                                      command_now = CMD_ACC;
                              }
                              break;
                      case 2:
                              if( GameUtil.getRandom(100) < AI_ADJUST_MEDIUM[UserFile.racePlace][order]){
                                      command_now = CMD_ACC;
                              }
                              break;
                      case 3:
                              if( GameUtil.getRandom(100) < AI_ADJUST_HIGH[UserFile.racePlace][order]){
                                      command_now = CMD_ACC;
                              }
                              break;
              }

		// During start ticks 50 to 61 an AI nitro choice is dropped 98 percent of the time, so AI
		// cars rarely get the start boost.
		if(GameLogicManager.race_ct >= 50 && GameLogicManager.race_ct < 62 && command_now == CMD_POWER_ACC && GameUtil.getRandom(100)<98){
			command_now = CMD_ACC;
	      }
	      }    

	      // An active boost drains 75 energy per tick and ends when the energy reaches 0,
	      // restoring the saved maximum and step.
	      if( acc_counter > 0 ){ 
	      	car_power -= 75;
	      	if(car_power < 0) car_power = 0;
	      	if(car_power == 0 || acc_counter == 0) {
	           	acc_counter = 0;
	     	   	car_speed_max= temp_car_speed_max; //最大速度
	     	   	car_speed_step = temp_car_speed_step; //速度递增步长
	      	}
	      }
	      if(shield_counter>0) shield_counter--;
	    
	      // The stun timer is frozen while airborne, so a bomb's stun starts counting only after
	      // landing.
	      if(!in_sky && dizzy_counter>0) dizzy_counter--;
	      if(lightning_counter>0) lightning_counter--;
	      
	      // Counters and commands update every tick, but movement runs only from start tick 50 on
	      // or after the race has ended.
	      if((GameLogicManager.race_state == GameLogicManager.RACE_ST_START && GameLogicManager.race_ct >= 50) || (GameLogicManager.race_state == GameLogicManager.RACE_ST_END) ){
	      	carLogic(command_now);
	      }
	       
    }
	  
    public void disPlay(Graphics g, int x , int y, int size, int angleIndex){
    	boolean show;
    	int i;
    	
    	// The first of the 7 size levels whose SCALE[i] / 4 is below size wins, and level 6 is the
    	// fallback. Sizes of 1 or less skip the racer sprite but still draw effects.
    	if(size > 1){
		    	
		  	show = false;
		    for(i=0; i<7; i++)
		    	if(size > SCALE[i]/4){
		    		this.racerActor.setActorID(car_racerType*7+i);
		    		show = true;
		    		break;
		    	}
		    if(!show) this.racerActor.setActorID(car_racerType*7+6);
		    
		    // Steering sprites are chosen only when the car is not stunned. Each state has its own
		    // range: for the normal state, angleIndex 2 maps to action 6 and -2 to action 10. An
		    // angleIndex of 0 keeps the action set elsewhere.
		    if(dizzy_counter == 0 && lightning_counter == 0){
		    	if( acc_counter > 0 && this.shield_counter > 0 ) {
		    		if(angleIndex<0){
				        this.racerActor.setAction(36-angleIndex,true);
			    	} else if(angleIndex>0 ){
				        this.racerActor.setAction(32+angleIndex,true);
			    	}
		    	} else if( acc_counter > 0 ) {
			    	if(angleIndex<0){
				        this.racerActor.setAction(27-angleIndex,true);
			    	} else if(angleIndex>0 ){
				        this.racerActor.setAction(23+angleIndex,true);
			    	}				
		    	} else if( this.shield_counter > 0 ) {
			    	if(angleIndex<0){
				        this.racerActor.setAction(18-angleIndex,true);
			    	} else if(angleIndex>0 ){
				        this.racerActor.setAction(14+angleIndex,true);
			    	}				
		    	} else {
			    	if(angleIndex<0){
			        	this.racerActor.setAction(8-angleIndex,true);
			    	} else if(angleIndex>0 ){
			        	this.racerActor.setAction(4+angleIndex,true);
			    	}
		    	}
		    }
		    
		    
			this.racerActor.setPosition(x, y);
			this.racerActor.display(g);      
    	}
		// A finished one-shot effect frees its slot, so itemCollide can reuse it for the next
		// pickup effect.
		for(i=0; i<effectActor.length; i++){
			if(effectActor[i] != null){
				effectActor[i].setPosition(x, y);
				effectActor[i].display(g);
				if(effectActor[i].isEndFrame()){
					effectActor[i] = null;
				}
			}
		}

		// Rub and collision sparks are drawn only at the two largest size levels, 0 and 1.
		if(this.racerActor.getActorID()%7 <=1){
			if(this.rubActor.visible){
	            this.rubActor.setPosition(x, y);
	            this.rubActor.display(g);
	            if(this.rubActor.isEndFrame()) {
	            	this.rubActor.visible = false;
	            }
			}
	
			if(this.collideActor.visible){
	            this.collideActor.setPosition(collideX+x, y);
	            this.collideActor.display(g);
	            if(this.collideActor.isEndFrame()) {
	            	this.collideActor.visible = false;
	            }
			}			
		}

		if(this.racerActor.getActorID()%7 <=5) {
			if(this.lightningActor.visible){
	            this.lightningActor.setPosition(x, y);
	            this.lightningActor.display(g);
	            // Lightning loops from frame 5 until the victim's lightning_counter reaches 0,
	            // then hides.
	            if(this.lightning_counter <= 0) this.lightningActor.visible = false;
        		else if(this.lightningActor.isEndFrame()){
        			this.lightningActor.setFrame(5);
        		}
			}
		}
		
		if(this.bombActor.visible){
            this.bombActor.setPosition(x, y);
            this.bombActor.display(g);
            if(this.bombActor.isEndFrame()) {
            	this.bombActor.visible = false;
            }
		}
		
	    // The aim marker appears on this car while another car targets it, but only if one of the
	    // two is the player.
	    for( i =0 ; i< Scene.getInstance().car_list.length ; i++){ 
	        if(Scene.getInstance().car_list[i].aimCar == this.car_id){
	        	if(isPlayer || Scene.getInstance().car_list[i].isPlayer){ 
			                this.aimActor.setPosition(x, y);
			                this.aimActor.display(g);
	        	}
	        }	        
	    }
		
		this.arrowActor.setPosition(x, y);
		this.arrowActor.display(g);
    }
    
    //反初始化
    @Override
    public void releaseRes(){
        // The segment links are dropped here, and treat_car and carLogic dereference
        // currentCarSegment, so neither may run after release.
        super.releaseRes();
        
        aiCarTarget = null;
        
        carPosition = null;
        currentCarSegment = null;
        nextCarSegment = null;
        
        aiCarTarget = null;
    }    
}
