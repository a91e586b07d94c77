/*
 * Declares the constant tables of a kart racing game. They cover numeric ids for animation actors
 * and their actions, on-screen and story texts, per-character upgrade curves, and track, lap and
 * AI tables. They also hold palettes and the 3D point and face lists for scenery objects. Because
 * this is an interface, every field is implicitly public, static and final, and any implementing
 * class can use the names without qualification. Many tables are sized to line up with each other:
 * three rows for the three CHARACTER_ values, four entries for the four places, and twelve entries
 * for the twelve tracks.
 */
package telravan.framework.game.common;

public interface UserConsts {

    public final static int BONUS_LEVEL_RANK_BASE = 800;
    public final static int BONUS_LEVEL_RECORD_BASE = 500;
    /**
     * ACTION_ groups that share a name prefix number their members from 0 on their own, so equal
     * numbers in different groups do not clash. Several ACTOR_ values also repeat: ACTOR_SOUND
     * shares 0 with ACTOR_COMMON_ANIM, and ACTOR_TITLE shares 1 with ACTOR_sms_COMMON_ANIM.
     */
    public final static byte ACTOR_SOUND = 0;
    /**
     * Only ids 0 and 1 of the ACTION_SOUND prefix are declared here. The same prefix continues
     * with ids 2..7 further down, so the group covers 0..7 with no gap.
     */
    public final static byte ACTION_SOUND_SOUND_IN = 0;
    public final static byte ACTION_SOUND_SOUND_OUT = 1;
    public final static byte ACTOR_COMMON_ANIM = 0;
    public final static byte ACTOR_sms_COMMON_ANIM = 1;
    public final static byte ACTOR_TITLE = 1;
    public static final byte ACTION_TITLE_SPLASH = 0;

    /**
     * 金币
     */
    public final static byte ACTION_Gold_Gold_1 = 0;
    /**
     * The seven Gold ids run 0..6 without a gap, so the id for suffix n is n - 1; for example,
     * ACTION_Gold_Gold_5 is 4. The four tree groups and ACTION_Goods below use the same seven-step
     * numbering.
     */
    public final static byte ACTION_Gold_Gold_2 = 1;
    public final static byte ACTION_Gold_Gold_3 = 2;
    public final static byte ACTION_Gold_Gold_4 = 3;
    public final static byte ACTION_Gold_Gold_5 = 4;
    public final static byte ACTION_Gold_Gold_6 = 5;
    public final static byte ACTION_Gold_Gold_7 = 6;

    /**
     * The Forest, City, Seashore and Desert tree groups hold identical values, 0..6 for suffixes
     * 1..7. A variant index worked out once, such as 3 for suffix 4, is therefore valid in
     * whichever of the four groups is used.
     */
    public final static byte ACTION_Forest_tree_Forest_tree_1 = 0;
    public final static byte ACTION_Forest_tree_Forest_tree_2 = 1;
    public final static byte ACTION_Forest_tree_Forest_tree_3 = 2;
    public final static byte ACTION_Forest_tree_Forest_tree_4 = 3;
    public final static byte ACTION_Forest_tree_Forest_tree_5 = 4;
    public final static byte ACTION_Forest_tree_Forest_tree_6 = 5;
    public final static byte ACTION_Forest_tree_Forest_tree_7 = 6;

    public final static byte ACTION_City_tree_City_tree_1 = 0;
    public final static byte ACTION_City_tree_City_tree_2 = 1;
    public final static byte ACTION_City_tree_City_tree_3 = 2;
    public final static byte ACTION_City_tree_City_tree_4 = 3;
    public final static byte ACTION_City_tree_City_tree_5 = 4;
    public final static byte ACTION_City_tree_City_tree_6 = 5;
    public final static byte ACTION_City_tree_City_tree_7 = 6;

    public final static byte ACTION_Seashore_tree_Seashore_tree_1 = 0;
    public final static byte ACTION_Seashore_tree_Seashore_tree_2 = 1;
    public final static byte ACTION_Seashore_tree_Seashore_tree_3 = 2;
    public final static byte ACTION_Seashore_tree_Seashore_tree_4 = 3;
    public final static byte ACTION_Seashore_tree_Seashore_tree_5 = 4;
    public final static byte ACTION_Seashore_tree_Seashore_tree_6 = 5;
    public final static byte ACTION_Seashore_tree_Seashore_tree_7 = 6;

    public final static byte ACTION_Desert_tree_Desert_tree_1 = 0;
    public final static byte ACTION_Desert_tree_Desert_tree_2 = 1;
    public final static byte ACTION_Desert_tree_Desert_tree_3 = 2;
    public final static byte ACTION_Desert_tree_Desert_tree_4 = 3;
    public final static byte ACTION_Desert_tree_Desert_tree_5 = 4;
    public final static byte ACTION_Desert_tree_Desert_tree_6 = 5;
    public final static byte ACTION_Desert_tree_Desert_tree_7 = 6;

    public final static byte ACTION_Bomb_Bomb_1 = 0;
    public final static byte ACTION_Bomb_Bomb_2 = 1;

    public final static byte ACTION_Goods_Goods_1 = 0;
    public final static byte ACTION_Goods_Goods_2 = 1;
    public final static byte ACTION_Goods_Goods_3 = 2;
    public final static byte ACTION_Goods_Goods_4 = 3;
    public final static byte ACTION_Goods_Goods_5 = 4;
    public final static byte ACTION_Goods_Goods_6 = 5;
    public final static byte ACTION_Goods_Goods_7 = 6;

    /**
     * The category ids form one run 0..14. The four places take 0..3: City is declared below, and
     * Seashore 1, Forest 2 and Desert 3 appear much further down. The nine saidao ids take 4..12,
     * followed by mianban at 13 and jiangbei at 14.
     */
    public final static byte ACTION_MENU_Category_mianban = 13;
    public final static byte ACTION_MENU_Category_jiangbei = 14;
    /**
     * The saidao ids form a 3 by 3 grid laid out in row order, where saidao_i_j is 4 + 3 * (i - 1)
     * + (j - 1). For example, saidao_2_3 gives 4 + 3 + 2 = 9, and saidao_3_1 gives 4 + 6 + 0 = 10,
     * the first id of the last row.
     */
    public final static byte ACTION_MENU_Category_saidao_1_1 = 4;
    public final static byte ACTION_MENU_Category_saidao_1_2 = 5;
    public final static byte ACTION_MENU_Category_saidao_1_3 = 6;
    public final static byte ACTION_MENU_Category_saidao_2_1 = 7;
    public final static byte ACTION_MENU_Category_saidao_2_2 = 8;
    public final static byte ACTION_MENU_Category_saidao_2_3 = 9;
    public final static byte ACTION_MENU_Category_saidao_3_1 = 10;
    public final static byte ACTION_MENU_Category_saidao_3_2 = 11;
    public final static byte ACTION_MENU_Category_saidao_3_3 = 12;
    public final static byte ACTION_MENU_Category_City = 0;

    /**
     * Speed, Acceleration and Safe are 1 to 3, and each _1 form is exactly 3 higher (Speed_1 is
     * 4). STR_PROMOTION lists its three texts in this same order.
     */
    public final static byte ACTION_MENU_Promotion_Speed = 1;
    /**
     * Subtracting 1 turns Speed, Acceleration or Safe into its STR_PROMOTION index, so
     * Acceleration (2) reads STR_PROMOTION[1]. The same subtraction applied to shenji (0) would
     * give -1, which lies outside that array.
     */
    public final static byte ACTION_MENU_Promotion_Acceleration = 2;
    public final static byte ACTION_MENU_Promotion_Safe = 3;
    public final static byte ACTION_MENU_Promotion_shenji = 0;
    public final static byte ACTION_MENU_Promotion_Speed_1 = 4;
    public final static byte ACTION_MENU_Promotion_Acceleration_1 = 5;
    public final static byte ACTION_MENU_Promotion_Safe_1 = 6;

    /**
     * Match ids are place-major, three per place, in the order City, Seashore, Forest, Desert,
     * with suffixes 2..4. The id is 3 * place + (suffix - 2), so Forest (place 2) with suffix 3 is
     * 6 + 1 = 7. The twelve ids 0..11 equal LEVEL_AMOUNT in count, and biaoti takes the next
     * value, 12.
     */
    public final static byte ACTION_MENU_Match_City_2 = 0;
    public final static byte ACTION_MENU_Match_City_3 = 1;
    public final static byte ACTION_MENU_Match_City_4 = 2;
    public final static byte ACTION_MENU_Match_Seashore_2 = 3;
    public final static byte ACTION_MENU_Match_Seashore_3 = 4;
    public final static byte ACTION_MENU_Match_Seashore_4 = 5;
    public final static byte ACTION_MENU_Match_Forest_2 = 6;
    public final static byte ACTION_MENU_Match_Forest_3 = 7;
    public final static byte ACTION_MENU_Match_Forest_4 = 8;
    public final static byte ACTION_MENU_Match_Desert_2 = 9;
    public final static byte ACTION_MENU_Match_Desert_3 = 10;
    public final static byte ACTION_MENU_Match_Desert_4 = 11;
    public final static byte ACTION_MENU_Match_biaoti = 12;
    /**
     * These button ids come in pairs, with _1 at an even id 2k and _2 at 2k + 1. xiayiguan is pair
     * 0, queding is pair 7 (14 and 15), and jixu is pair 9 (18 and 19). The values overlap the
     * Match ids above even though both sets start with ACTION_MENU_, so a number alone does not
     * say which set it belongs to.
     */
    public final static byte ACTION_MENU_xiayiguan_1 = 0;
    public final static byte ACTION_MENU_xiayiguan_2 = 1;
    public final static byte ACTION_MENU_zhucaidan_1 = 2;
    public final static byte ACTION_MENU_zhucaidan_2 = 3;
    public final static byte ACTION_MENU_fanhui_1 = 4;
    public final static byte ACTION_MENU_fanhui_2 = 5;
    public final static byte ACTION_MENU_chongwan_1 = 6;
    public final static byte ACTION_MENU_chongwan_2 = 7;
    public final static byte ACTION_MENU_shangyibu_1 = 8;
    public final static byte ACTION_MENU_shangyibu_2 = 9;
    public final static byte ACTION_MENU_xiayibu_1 = 10;
    public final static byte ACTION_MENU_xiayibu_2 = 11;
    public final static byte ACTION_MENU_tiaoguo_1 = 12;
    public final static byte ACTION_MENU_tiaoguo_2 = 13;
    public final static byte ACTION_MENU_queding_1 = 14;
    public final static byte ACTION_MENU_queding_2 = 15;
    public final static byte ACTION_MENU_quxiao_1 = 16;
    public final static byte ACTION_MENU_quxiao_2 = 17;
    public final static byte ACTION_MENU_jixu_1 = 18;
    public final static byte ACTION_MENU_jixu_2 = 19;

    public final static byte ACTION_Countdown_Countdown = 0;
    public final static byte ACTION_Countdown_chaojijiasu = 1;

    public final static byte ACTION_Goldfenshu_fensu = 0;

    /**
     * There are six ids, 0..5, with xuanze placed after the five item-named ids M, Acc, Bomb,
     * Reverse and Turning.
     */
    public final static byte ACTION_daoju_M = 0;
    public final static byte ACTION_daoju_Acc = 1;
    public final static byte ACTION_daoju_Bomb = 2;
    public final static byte ACTION_daoju_Reverse = 3;
    public final static byte ACTION_daoju_Turning = 4;
    public final static byte ACTION_daoju_xuanze = 5;

    /**
     * The order girl, boy, monster recurs in several groups. It appears in ACTION_guanjun (0..2)
     * and in ACTION_Dialog (0..2, then again 3..5). It also appears in ACTION_MENU_Character,
     * where xuanren takes 0 and shifts the three up by one, so MENU_Character_boy is ACTION_UI_boy
     * + 1 = 2. Here kuang follows the three as 3.
     */
    public final static byte ACTION_UI_girl = 0;
    public final static byte ACTION_UI_boy = 1;
    public final static byte ACTION_UI_monster = 2;
    public final static byte ACTION_UI_kuang = 3;

    public final static byte ACTION_Rubs_Rubs_l = 0;
    public final static byte ACTION_Rubs_Rubs_R = 1;

    /**
     * Ids 6..11 repeat ids 0..5 in the same order with 6 added: music 2 pairs with game_music 8,
     * and guanyu 4 pairs with game_guanyu 10. The slot after game_open is game_jixubisai at 7,
     * standing where Start (1) stands in the first six. mianban and 9cheng continue the run at 12
     * and 13.
     */
    public final static byte ACTION_MENU_Main_open = 0;
    public final static byte ACTION_MENU_Main_Start = 1;
    public final static byte ACTION_MENU_Main_music = 2;
    public final static byte ACTION_MENU_Main_help = 3;
    public final static byte ACTION_MENU_Main_guanyu = 4;
    public final static byte ACTION_MENU_Main_Withdrawal = 5;
    public final static byte ACTION_MENU_Main_game_open = 6;
    public final static byte ACTION_MENU_Main_game_jixubisai = 7;
    public final static byte ACTION_MENU_Main_game_music = 8;
    public final static byte ACTION_MENU_Main_game_help = 9;
    public final static byte ACTION_MENU_Main_game_guanyu = 10;
    public final static byte ACTION_MENU_Main_game_Withdrawal = 11;
    public final static byte ACTION_MENU_Main_mianban = 12;
    public final static byte ACTION_MENU_Main_9cheng = 13;

    public final static byte ACTION_Main_load_LOAD = 0;

    public final static byte ACTION_Main_help_HELP = 0;

    public final static byte ACTION_Main_Music_shezhi = 0;
    public final static byte ACTION_Main_Music_ON = 1;
    public final static byte ACTION_Main_Music_OFF = 2;

    public final static byte ACTION_Main_About_ABOUT = 0;

    public final static byte ACTION_MENU_Sub_Continuation = 0;
    public final static byte ACTION_MENU_Sub_shenji = 1;
    public final static byte ACTION_MENU_Sub_qingchujilu = 2;
    public final static byte ACTION_MENU_Sub_mianban = 3;

    /**
     * These six ids fill 2..7 of the ACTION_SOUND prefix that began with SOUND_IN 0 and SOUND_OUT
     * 1. They are declared out of numeric order: guanbi (3) comes before kaiqi (2), and
     * tuichuyouxi (5) comes before fanhuicaidan (4).
     */
    public final static byte ACTION_SOUND_guanbi = 3;
    public final static byte ACTION_SOUND_kaiqi = 2;
    public final static byte ACTION_SOUND_tuichuyouxi = 5;
    public final static byte ACTION_SOUND_fanhuicaidan = 4;
    public final static byte ACTION_SOUND_shi = 6;
    public final static byte ACTION_SOUND_fou = 7;

    public final static byte ACTION_guanjun_girl_guanjun = 0;
    public final static byte ACTION_guanjun_boy_guanjun = 1;
    public final static byte ACTION_guanjun_Monster_guanjun = 2;

    public final static byte ACTION_MENU_Character_xuanren = 0;
    public final static byte ACTION_MENU_Character_girl = 1;
    public final static byte ACTION_MENU_Character_boy = 2;
    public final static byte ACTION_MENU_Character_Monster = 3;

    public final static byte ACTION_jinbitexiao_jinbitexiao = 0;

    public final static byte ACTION_leidian_leidian = 0;

    public final static byte ACTION_shache_jiasu1 = 0;
    public final static byte ACTION_shache_jiasu2 = 1;

    public final static byte ACTION_zhuangji_zhuangji = 0;

    /**
     * The suffixes 100, 90, 80, 65, 40, 20 and 10 take ids 0..6 in falling order. This is the same
     * list as SCALE, so SCALE[id] gives back the suffix; for example, ACTION_banana_banana_65 is 3
     * and SCALE[3] is 65.
     */
    public final static byte ACTION_banana_banana_100 = 0;
    public final static byte ACTION_banana_banana_90 = 1;
    public final static byte ACTION_banana_banana_80 = 2;
    public final static byte ACTION_banana_banana_65 = 3;
    public final static byte ACTION_banana_banana_40 = 4;
    public final static byte ACTION_banana_banana_20 = 5;
    public final static byte ACTION_banana_banana_10 = 6;

    public final static byte ACTION_zhunxin_zhunxin = 0;

    /**
     * Ids 3..5 repeat 0..2 with chezi appended, each exactly 3 higher; for example, nanhaichezi 4
     * is nanhai 1 plus 3.
     */
    public final static byte ACTION_Dialog_nvhai = 0;
    public final static byte ACTION_Dialog_nanhai = 1;
    public final static byte ACTION_Dialog_xiaoguai = 2;
    public final static byte ACTION_Dialog_nvhaichezi = 3;
    public final static byte ACTION_Dialog_nanhaichezi = 4;
    public final static byte ACTION_Dialog_xiaoguaichezi = 5;

    public final static byte ACTION_fenshu_fenshu = 0;
    public final static byte ACTION_fenshu_xinjilu = 1;

    /**
     * There are five ids, 0..4, the same count as the RACE_ITEM_ values and the STR_ITEM texts.
     */
    public final static byte ACTION_daojuwenzi_fanghuzhao = 0;
    public final static byte ACTION_daojuwenzi_jiasuhuojian = 1;
    public final static byte ACTION_daojuwenzi_zhadan = 2;
    public final static byte ACTION_daojuwenzi_fanzhuanqiu = 3;
    public final static byte ACTION_daojuwenzi_xiangjiaopi = 4;

    public final static byte ACTION_xjiantou_xjiantou = 0;
    public final static byte ACTION_xjiantou_jiantou_l = 1;
    public final static byte ACTION_xjiantou_jiantou_r = 2;

    /**
     * The suffix runs 1..6 and the id is one lower, so cheshouhao_4 is 3. ACTION_cheshouhao2 below
     * repeats the same six values exactly.
     */
    public final static byte ACTION_cheshouhao_1 = 0;
    public final static byte ACTION_cheshouhao_2 = 1;
    public final static byte ACTION_cheshouhao_3 = 2;
    public final static byte ACTION_cheshouhao_4 = 3;
    public final static byte ACTION_cheshouhao_5 = 4;
    public final static byte ACTION_cheshouhao_6 = 5;

    public final static byte ACTION_cheshouhao2_1 = 0;
    public final static byte ACTION_cheshouhao2_2 = 1;
    public final static byte ACTION_cheshouhao2_3 = 2;
    public final static byte ACTION_cheshouhao2_4 = 3;
    public final static byte ACTION_cheshouhao2_5 = 4;
    public final static byte ACTION_cheshouhao2_6 = 5;

    public final static byte ACTION_shibai_shibai = 0;

    public final static byte ACTION_guoguan_guoguan = 0;

    public final static byte ACTION_jiasu_jiasu_1 = 0;
    public final static byte ACTION_jiasu_jiasu_2 = 1;
    public final static byte ACTION_jiasu_jiasu_3 = 2;

    public final static byte ACTION_chumo_chumo = 0;

    /**
     * There are two ids per side: the left pair takes 0 and 1, the right pair takes 2 and 3, and
     * _1 comes before _2 in each. ACTION_tubiao below follows the same even/odd layout, with
     * zanting at 0 and 1 and caidan at 2 and 3.
     */
    public final static byte ACTION_jiantou_kaichezuo1 = 0;
    public final static byte ACTION_jiantou_kaichezuo2 = 1;
    public final static byte ACTION_jiantou_kaicheyou1 = 2;
    public final static byte ACTION_jiantou_kaicheyou2 = 3;

    public final static byte ACTION_tubiao_zanting_1 = 0;
    public final static byte ACTION_tubiao_zanting_2 = 1;
    public final static byte ACTION_tubiao_caidan_1 = 2;
    public final static byte ACTION_tubiao_caidan_2 = 3;

    /**
     * Here the id equals the suffix, 1..20. qicao_0 is declared after qicao_20, and qicao_L takes
     * 21, so the group spans 0..21 without a gap, 22 ids in all.
     */
    public final static byte ACTION_qicao_qicao_1 = 1;
    public final static byte ACTION_qicao_qicao_2 = 2;
    public final static byte ACTION_qicao_qicao_3 = 3;
    public final static byte ACTION_qicao_qicao_4 = 4;
    public final static byte ACTION_qicao_qicao_5 = 5;
    public final static byte ACTION_qicao_qicao_6 = 6;
    public final static byte ACTION_qicao_qicao_7 = 7;
    public final static byte ACTION_qicao_qicao_8 = 8;
    public final static byte ACTION_qicao_qicao_9 = 9;
    public final static byte ACTION_qicao_qicao_10 = 10;
    public final static byte ACTION_qicao_qicao_11 = 11;
    public final static byte ACTION_qicao_qicao_12 = 12;
    public final static byte ACTION_qicao_qicao_13 = 13;
    public final static byte ACTION_qicao_qicao_14 = 14;
    public final static byte ACTION_qicao_qicao_15 = 15;
    public final static byte ACTION_qicao_qicao_16 = 16;
    public final static byte ACTION_qicao_qicao_17 = 17;
    public final static byte ACTION_qicao_qicao_18 = 18;
    public final static byte ACTION_qicao_qicao_19 = 19;
    public final static byte ACTION_qicao_qicao_20 = 20;
    public final static byte ACTION_qicao_qicao_0 = 0;
    public final static byte ACTION_qicao_qicao_L = 21;

    public final static byte ACTION_COMMON_ANIM_SP = 0;
    public final static byte ACTION_sms_COMMON_ANIM_SP = 0;

    /**
     * One complete run 0..16 can be read from these ACTOR_ values. It goes SOUND 0, TITLE 1, the
     * City, Seashore, Forest and Desert trees 2..5, Bomb 6, daoju 7, Gold 8, Goods 9, UI 10, Rubs
     * 11, zhunxin 12, Goldfenshu 13, daojuwenzi 14, zhuangji 15 and MENU 16. The same numbers
     * appear again under other ACTOR_ names, so a bare ACTOR_ number does not name a single actor.
     */
    public final static byte ACTOR_Gold = 8;

    /**
     * The four tree actors rise in the place order City 2, Seashore 3, Forest 4, Desert 5.
     * ACTOR_City_tree + place therefore gives the tree for a place; for example, Forest, place 2,
     * is 2 + 2 = 4.
     */
    public final static byte ACTOR_Forest_tree = 4;

    public final static byte ACTOR_City_tree = 2;

    public final static byte ACTOR_Seashore_tree = 3;

    public final static byte ACTOR_Desert_tree = 5;

    public final static byte ACTOR_Bomb = 6;

    public final static byte ACTOR_Goods = 9;

    /**
     * The 21 racer actor ids run 0..20 in blocks of seven: girl 0..6, boy 7..13 and Monster
     * 14..20. Within a block, the suffix falls through the SCALE list. The id is 7 * block + k,
     * where SCALE[k] is the suffix; for example, boy_40 is 7 * 1 + 4 = 11 and Monster_65 is 7 * 2
     * + 3 = 17. The girl and boy entries are declared out of order, and the Monster ones in
     * reverse.
     */
    public final static byte ACTOR_boy_65 = 10;
    public final static byte ACTOR_boy_40 = 11;
    public final static byte ACTOR_boy_20 = 12;
    public final static byte ACTOR_boy_10 = 13;

    public final static byte ACTOR_girl_65 = 3;
    public final static byte ACTOR_girl_40 = 4;
    public final static byte ACTOR_girl_20 = 5;
    public final static byte ACTOR_girl_10 = 6;

    public final static byte ACTOR_boy_90 = 8;
    public final static byte ACTOR_boy_80 = 9;

    public final static byte ACTOR_girl_80 = 2;
    public final static byte ACTOR_girl_90 = 1;
    public final static byte ACTOR_boy_100 = 7;
    public final static byte ACTOR_girl_100 = 0;

    public final static byte ACTOR_UI = 10;

    public final static byte ACTOR_MENU = 16;

    /**
     * ACTOR_MENU_Main at 2 starts a contiguous run of menu actors: Main_load 3, Main_help 4,
     * Main_Music 5, Main_About 6, MENU_Sub 7, MENU_Match 8, MENU_Character 9, MENU_Promotion 10
     * and MENU_Category 11. Together with speed 0 and Countdown 1, and with Plot 12 through jiasu
     * 31 declared below, these values cover 0..31 exactly once each.
     */
    public final static byte ACTOR_MENU_Main = 2;

    public final static byte ACTOR_MENU_Category = 11;

    public final static byte ACTOR_MENU_Promotion = 10;

    public final static byte ACTOR_MENU_Match = 8;

    public final static byte ACTOR_Countdown = 1;

    public final static byte ACTOR_Goldfenshu = 13;

    public final static byte ACTOR_Rubs = 11;

    public final static byte ACTOR_Plot = 12;

    public final static byte ACTOR_Main_load = 3;
    public final static byte ACTOR_Main_help = 4;
    public final static byte ACTOR_Main_Music = 5;
    public final static byte ACTOR_Main_About = 6;
    public final static byte ACTOR_MENU_Sub = 7;
    public final static byte ACTOR_guanjun = 13;
    public final static byte ACTOR_MENU_Character = 9;
    public final static byte ACTOR_jinbitexiao = 16;
    public final static byte ACTOR_leidian = 17;
    public final static byte ACTOR_shache = 29;
    public final static byte ACTOR_zhuangji = 15;
    public final static byte ACTOR_banana = 18;
    public final static byte ACTOR_zhunxin = 12;
    public final static byte ACTOR_Dialog = 20;
    public final static byte ACTOR_fenshu = 14;
    public final static byte ACTOR_daojuwenzi = 14;
    public final static byte ACTOR_daoju = 7;
    public final static byte ACTOR_xjiantou = 24;
    public final static byte ACTOR_guoguan = 22;
    public final static byte ACTOR_shibai = 23;
    public final static byte ACTOR_jiasu = 31;
    public final static byte ACTOR_cheshouhao = 25;
    public final static byte ACTOR_chumo = 30;
    public final static byte ACTOR_jiantou = 28;
    public final static byte ACTOR_tubiao = 27;
    public final static byte ACTOR_beijing = 15;
    public final static byte ACTOR_qicao = 19;
    public final static byte ACTOR_cheshouhao2 = 26;
    public final static byte ACTOR_speed = 0;
    public final static byte ACTOR_Monster_10 = 20;
    public final static byte ACTOR_Monster_20 = 19;
    public final static byte ACTOR_Monster_40 = 18;
    public final static byte ACTOR_Monster_65 = 17;
    public final static byte ACTOR_Monster_80 = 16;
    public final static byte ACTOR_Monster_90 = 15;
    public final static byte ACTOR_Monster_100 = 14;
    public final static byte ACTOR_Welcome = 21;
    /**
     * Each speed id is its suffix divided by 15, from speed_0 = 0 up to speed_300 = 20, giving 21
     * ids, with speed_15 declared ahead of speed_0. For example, speed_135 is 135 / 15 = 9. The
     * top suffix, 300, is also the largest value in LEVEL_SPD_MAX.
     */
    public static final byte ACTION_speed_speed_15 = 1;
    public static final byte ACTION_speed_speed_0 = 0;
    public static final byte ACTION_speed_speed_30 = 2;
    public static final byte ACTION_speed_speed_45 = 3;
    public static final byte ACTION_speed_speed_60 = 4;
    public static final byte ACTION_speed_speed_75 = 5;
    public static final byte ACTION_speed_speed_90 = 6;
    public static final byte ACTION_speed_speed_105 = 7;
    public static final byte ACTION_speed_speed_120 = 8;
    public static final byte ACTION_speed_speed_135 = 9;
    public static final byte ACTION_speed_speed_150 = 10;
    public static final byte ACTION_speed_speed_165 = 11;
    public static final byte ACTION_speed_speed_180 = 12;
    public static final byte ACTION_speed_speed_195 = 13;
    public static final byte ACTION_speed_speed_210 = 14;
    public static final byte ACTION_speed_speed_225 = 15;
    public static final byte ACTION_speed_speed_240 = 16;
    public static final byte ACTION_speed_speed_255 = 17;
    public static final byte ACTION_speed_speed_270 = 18;
    public static final byte ACTION_speed_speed_285 = 19;
    public static final byte ACTION_speed_speed_300 = 20;
    /**
     * These three complete the place ids 0..3 begun by ACTION_MENU_Category_City. They are
     * declared in falling order: Desert 3, Forest 2, Seashore 1.
     */
    public static final byte ACTION_MENU_Category_Desert = 3;
    public static final byte ACTION_MENU_Category_Forest = 2;
    public static final byte ACTION_MENU_Category_Seashore = 1;
    public static final byte ACTION_Plot_Plot = 0;
    /**
     * The Welcome ids follow the same place order as the Category ids, levelBG and STR_TRACK_NAME:
     * City 0, Seashore 1, Forest 2, Desert 3.
     */
    public static final byte ACTION_Welcome_City_Welcome = 0;
    public static final byte ACTION_Welcome_Forest_Welcome = 2;
    public static final byte ACTION_Welcome_Seashore_Welcome = 1;
    public static final byte ACTION_Welcome_Desert_Welcome = 3;
    public static final byte ACTION_beijing_beijing1 = 0;

    /**
     * Each racer set holds 40 ids, 0..39. Waiting, Starting and Braking take 0..2, followed by
     * four blocks, each made of a Driving id and then Right_turn_1..4 and Left_turn_1..4. Within a
     * block, Right_turn_k is Driving + k and Left_turn_k is Driving + 4 + k. For example,
     * Acc_Left_turn_3 is 22 + 4 + 3 = 29.
     */
    public static final byte ACTION_racer_100_Waiting = 0;
    public static final byte ACTION_racer_100_Starting = 1;
    public static final byte ACTION_racer_100_Braking = 2;
    public static final byte ACTION_racer_100_Driving = 3;
    public static final byte ACTION_racer_100_Right_turn_1 = 4;
    public static final byte ACTION_racer_100_Right_turn_2 = 5;
    public static final byte ACTION_racer_100_Right_turn_3 = 6;
    public static final byte ACTION_racer_100_Right_turn_4 = 7;
    public static final byte ACTION_racer_100_Left_turn_1 = 8;
    public static final byte ACTION_racer_100_Left_turn_2 = 9;
    public static final byte ACTION_racer_100_Left_turn_3 = 10;
    public static final byte ACTION_racer_100_Left_turn_4 = 11;
    public static final byte ACTION_racer_100_Turning = 12;
    /**
     * The M_ block starts 10 above the plain Driving (3) because Turning takes 12. The Acc_ block
     * (22) and the M_Acc_ block (31) then follow at steps of 9, the size of one
     * Driving-plus-eight-turns block.
     */
    public static final byte ACTION_racer_100_M_Driving = 13;
    public static final byte ACTION_racer_100_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_100_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_100_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_100_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_100_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_100_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_100_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_100_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_100_Acc_Driving = 22;
    public static final byte ACTION_racer_100_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_100_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_100_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_100_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_100_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_100_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_100_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_100_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_100_M_Acc_Driving = 31;
    public static final byte ACTION_racer_100_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_100_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_100_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_100_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_100_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_100_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_100_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_100_M_Acc_Left_turn_4 = 39;

    /**
     * This set has the same 40 values as the racer_100 set, slot for slot, so the same arithmetic
     * works with any of these names. For example, M_Right_turn_2 is 13 + 2 = 15 here too.
     */
    public static final byte ACTION_racer_90_Waiting = 0;
    public static final byte ACTION_racer_90_Starting = 1;
    public static final byte ACTION_racer_90_Braking = 2;
    public static final byte ACTION_racer_90_Driving = 3;
    public static final byte ACTION_racer_90_Right_turn_1 = 4;
    public static final byte ACTION_racer_90_Right_turn_2 = 5;
    public static final byte ACTION_racer_90_Right_turn_3 = 6;
    public static final byte ACTION_racer_90_Right_turn_4 = 7;
    public static final byte ACTION_racer_90_Left_turn_1 = 8;
    public static final byte ACTION_racer_90_Left_turn_2 = 9;
    public static final byte ACTION_racer_90_Left_turn_3 = 10;
    public static final byte ACTION_racer_90_Left_turn_4 = 11;
    public static final byte ACTION_racer_90_Turning = 12;
    public static final byte ACTION_racer_90_M_Driving = 13;
    public static final byte ACTION_racer_90_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_90_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_90_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_90_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_90_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_90_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_90_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_90_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_90_Acc_Driving = 22;
    public static final byte ACTION_racer_90_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_90_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_90_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_90_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_90_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_90_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_90_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_90_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_90_M_Acc_Driving = 31;
    public static final byte ACTION_racer_90_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_90_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_90_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_90_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_90_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_90_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_90_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_90_M_Acc_Left_turn_4 = 39;

    /**
     * This set is again identical to the racer_100 layout. Its last id, M_Acc_Left_turn_4, is 31 +
     * 4 + 4 = 39, which is why each set is 40 ids long.
     */
    public static final byte ACTION_racer_80_Waiting = 0;
    public static final byte ACTION_racer_80_Starting = 1;
    public static final byte ACTION_racer_80_Braking = 2;
    public static final byte ACTION_racer_80_Driving = 3;
    public static final byte ACTION_racer_80_Right_turn_1 = 4;
    public static final byte ACTION_racer_80_Right_turn_2 = 5;
    public static final byte ACTION_racer_80_Right_turn_3 = 6;
    public static final byte ACTION_racer_80_Right_turn_4 = 7;
    public static final byte ACTION_racer_80_Left_turn_1 = 8;
    public static final byte ACTION_racer_80_Left_turn_2 = 9;
    public static final byte ACTION_racer_80_Left_turn_3 = 10;
    public static final byte ACTION_racer_80_Left_turn_4 = 11;
    public static final byte ACTION_racer_80_Turning = 12;
    public static final byte ACTION_racer_80_M_Driving = 13;
    public static final byte ACTION_racer_80_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_80_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_80_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_80_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_80_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_80_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_80_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_80_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_80_Acc_Driving = 22;
    public static final byte ACTION_racer_80_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_80_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_80_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_80_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_80_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_80_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_80_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_80_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_80_M_Acc_Driving = 31;
    public static final byte ACTION_racer_80_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_80_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_80_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_80_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_80_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_80_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_80_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_80_M_Acc_Left_turn_4 = 39;

    /**
     * The 65 set repeats the shared layout. Apart from Waiting, Starting and Braking, Turning at
     * 12 is the only id that lies outside the four Driving-based blocks.
     */
    public static final byte ACTION_racer_65_Waiting = 0;
    public static final byte ACTION_racer_65_Starting = 1;
    public static final byte ACTION_racer_65_Braking = 2;
    public static final byte ACTION_racer_65_Driving = 3;
    public static final byte ACTION_racer_65_Right_turn_1 = 4;
    public static final byte ACTION_racer_65_Right_turn_2 = 5;
    public static final byte ACTION_racer_65_Right_turn_3 = 6;
    public static final byte ACTION_racer_65_Right_turn_4 = 7;
    public static final byte ACTION_racer_65_Left_turn_1 = 8;
    public static final byte ACTION_racer_65_Left_turn_2 = 9;
    public static final byte ACTION_racer_65_Left_turn_3 = 10;
    public static final byte ACTION_racer_65_Left_turn_4 = 11;
    public static final byte ACTION_racer_65_Turning = 12;
    public static final byte ACTION_racer_65_M_Driving = 13;
    public static final byte ACTION_racer_65_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_65_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_65_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_65_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_65_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_65_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_65_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_65_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_65_Acc_Driving = 22;
    public static final byte ACTION_racer_65_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_65_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_65_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_65_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_65_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_65_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_65_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_65_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_65_M_Acc_Driving = 31;
    public static final byte ACTION_racer_65_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_65_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_65_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_65_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_65_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_65_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_65_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_65_M_Acc_Left_turn_4 = 39;

    /**
     * The 40 set also matches the racer_100 values; for example, Acc_Right_turn_1 here is 22 + 1 =
     * 23.
     */
    public static final byte ACTION_racer_40_Waiting = 0;
    public static final byte ACTION_racer_40_Starting = 1;
    public static final byte ACTION_racer_40_Braking = 2;
    public static final byte ACTION_racer_40_Driving = 3;
    public static final byte ACTION_racer_40_Right_turn_1 = 4;
    public static final byte ACTION_racer_40_Right_turn_2 = 5;
    public static final byte ACTION_racer_40_Right_turn_3 = 6;
    public static final byte ACTION_racer_40_Right_turn_4 = 7;
    public static final byte ACTION_racer_40_Left_turn_1 = 8;
    public static final byte ACTION_racer_40_Left_turn_2 = 9;
    public static final byte ACTION_racer_40_Left_turn_3 = 10;
    public static final byte ACTION_racer_40_Left_turn_4 = 11;
    public static final byte ACTION_racer_40_Turning = 12;
    public static final byte ACTION_racer_40_M_Driving = 13;
    public static final byte ACTION_racer_40_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_40_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_40_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_40_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_40_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_40_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_40_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_40_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_40_Acc_Driving = 22;
    public static final byte ACTION_racer_40_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_40_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_40_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_40_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_40_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_40_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_40_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_40_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_40_M_Acc_Driving = 31;
    public static final byte ACTION_racer_40_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_40_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_40_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_40_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_40_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_40_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_40_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_40_M_Acc_Left_turn_4 = 39;

    /**
     * The 20 set follows the same numbering, including Braking at 2 and Driving at 3.
     */
    public static final byte ACTION_racer_20_Waiting = 0;
    public static final byte ACTION_racer_20_Starting = 1;
    public static final byte ACTION_racer_20_Braking = 2;
    public static final byte ACTION_racer_20_Driving = 3;
    public static final byte ACTION_racer_20_Right_turn_1 = 4;
    public static final byte ACTION_racer_20_Right_turn_2 = 5;
    public static final byte ACTION_racer_20_Right_turn_3 = 6;
    public static final byte ACTION_racer_20_Right_turn_4 = 7;
    public static final byte ACTION_racer_20_Left_turn_1 = 8;
    public static final byte ACTION_racer_20_Left_turn_2 = 9;
    public static final byte ACTION_racer_20_Left_turn_3 = 10;
    public static final byte ACTION_racer_20_Left_turn_4 = 11;
    public static final byte ACTION_racer_20_Turning = 12;
    public static final byte ACTION_racer_20_M_Driving = 13;
    public static final byte ACTION_racer_20_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_20_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_20_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_20_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_20_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_20_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_20_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_20_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_20_Acc_Driving = 22;
    public static final byte ACTION_racer_20_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_20_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_20_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_20_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_20_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_20_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_20_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_20_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_20_M_Acc_Driving = 31;
    public static final byte ACTION_racer_20_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_20_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_20_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_20_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_20_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_20_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_20_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_20_M_Acc_Left_turn_4 = 39;

    /**
     * The 10 set is the last of seven identical sets, one for each SCALE entry: 100, 90, 80, 65,
     * 40, 20 and 10.
     */
    public static final byte ACTION_racer_10_Waiting = 0;
    public static final byte ACTION_racer_10_Starting = 1;
    public static final byte ACTION_racer_10_Braking = 2;
    public static final byte ACTION_racer_10_Driving = 3;
    public static final byte ACTION_racer_10_Right_turn_1 = 4;
    public static final byte ACTION_racer_10_Right_turn_2 = 5;
    public static final byte ACTION_racer_10_Right_turn_3 = 6;
    public static final byte ACTION_racer_10_Right_turn_4 = 7;
    public static final byte ACTION_racer_10_Left_turn_1 = 8;
    public static final byte ACTION_racer_10_Left_turn_2 = 9;
    public static final byte ACTION_racer_10_Left_turn_3 = 10;
    public static final byte ACTION_racer_10_Left_turn_4 = 11;
    public static final byte ACTION_racer_10_Turning = 12;
    public static final byte ACTION_racer_10_M_Driving = 13;
    public static final byte ACTION_racer_10_M_Right_turn_1 = 14;
    public static final byte ACTION_racer_10_M_Right_turn_2 = 15;
    public static final byte ACTION_racer_10_M_Right_turn_3 = 16;
    public static final byte ACTION_racer_10_M_Right_turn_4 = 17;
    public static final byte ACTION_racer_10_M_Left_turn_1 = 18;
    public static final byte ACTION_racer_10_M_Left_turn_2 = 19;
    public static final byte ACTION_racer_10_M_Left_turn_3 = 20;
    public static final byte ACTION_racer_10_M_Left_turn_4 = 21;
    public static final byte ACTION_racer_10_Acc_Driving = 22;
    public static final byte ACTION_racer_10_Acc_Right_turn_1 = 23;
    public static final byte ACTION_racer_10_Acc_Right_turn_2 = 24;
    public static final byte ACTION_racer_10_Acc_Right_turn_3 = 25;
    public static final byte ACTION_racer_10_Acc_Right_turn_4 = 26;
    public static final byte ACTION_racer_10_Acc_Left_turn_1 = 27;
    public static final byte ACTION_racer_10_Acc_Left_turn_2 = 28;
    public static final byte ACTION_racer_10_Acc_Left_turn_3 = 29;
    public static final byte ACTION_racer_10_Acc_Left_turn_4 = 30;
    public static final byte ACTION_racer_10_M_Acc_Driving = 31;
    public static final byte ACTION_racer_10_M_Acc_Right_turn_1 = 32;
    public static final byte ACTION_racer_10_M_Acc_Right_turn_2 = 33;
    public static final byte ACTION_racer_10_M_Acc_Right_turn_3 = 34;
    public static final byte ACTION_racer_10_M_Acc_Right_turn_4 = 35;
    public static final byte ACTION_racer_10_M_Acc_Left_turn_1 = 36;
    public static final byte ACTION_racer_10_M_Acc_Left_turn_2 = 37;
    public static final byte ACTION_racer_10_M_Acc_Left_turn_3 = 38;
    public static final byte ACTION_racer_10_M_Acc_Left_turn_4 = 39;

    public final static String ANIMATION_NAME_sp = "sp";
    public final static String ANIMATION_NAME_effect = "effect";
    public final static String ANIMATION_NAME_ui = "ui";
    public final static String ANIMATION_NAME_racer = "racer";

    /**
     * UNIT is defined as TOP_W, so it is 80 and changes whenever TOP_W does. TOP_W and BOTTOM_W
     * differ by 20, against a WHOLE_H of 200.
     */
    public final static int WHOLE_H = 200;
    public final static int TOP_W = 80;
    public final static int BOTTOM_W = 60;
    public final static int UNIT = TOP_W;

    public static final String[] STR_PROMOTION = {
        "速度越高,赛车就跑的越快", "加速力越高,赛车启动越快", "安全性越高,赛车抗冲撞越强"
    };
    public static final String[] STR_CLEAR = {
        "将清除该车手的剧情进度,但金币和赛车等级仍然保留,确定吗?"
    };
    /**
     * GAME_ID is kept as a String so the leading zeros of "005" survive; as an int literal it
     * would read 5.
     */
    public static final String GAME_ID = "005";
    /**
     * The five RACE_ITEM_ values 0..4 match the length of STR_ITEM and the column count of every
     * ITEM_ASSIGN row.
     */
    public static final int RACE_ITEM_盾 = 0;
    public static final int RACE_ITEM_氮气加倍 = 1;
    public static final int RACE_ITEM_炸弹 = 2;
    public static final int RACE_ITEM_雷电 = 3;
    public static final int RACE_ITEM_香蕉 = 4;

    public static final String[] STR_ITEM = {
        "防护罩", "氮气加倍", "炸弹", "雷电", "香蕉皮"
    };
    /**
     * STR_NAME[i] spells the same name as the CHARACTER_ constant whose value is i; for example,
     * CHARACTER_小米 is 0 and STR_NAME[0] is "小米".
     */
    public static final String[] STR_NAME = {
        "小米", "嘟嘟", "小怪"
    };
    /**
     * The array holds fourteen lines, indexes 0..13. The empty string at index 6 separates a first
     * block (0..5) from a second block (7..13), and each block opens with a heading line ending in
     * a colon.
     */
    public static final String[] STR_HELP_NOTITLE = {
        "道具说明:",
        "氮气加倍: 使当前已经积蓄的氮气加倍",
        "炸弹: 把前方最近的一个车手炸飞",
        "香蕉皮: 扔在地上陷害对手",
        "雷电: 召唤雷电攻击前方所有车手",
        "防护罩: 防御一切攻击",
        "",
        "按键操作:",
        "导航左/右键/数字4/6键控制卡丁车左右移动",
        "导航中键/数字5键使用道具",
        "导航下键/数字8键刹车",
        "导航上键/数字2键氮气加速",
        "数字1键或3键切换道具",
        "数字0键切换视角"
    };
    /**
     * Character indexes run 0..2. CHARACTER_AMOUNT, 3, is also the row count of LEVEL_SPD_MAX,
     * LEVEL_ACC and LEVEL_SEC, and the entry count of STR_NAME, STR_INTRO and STR_END.
     */
    public static final int CHARACTER_小米 = 0;
    public static final int CHARACTER_嘟嘟 = 1;
    public static final int CHARACTER_小怪 = 2;
    public static final int CHARACTER_AMOUNT = 3;
    /**
     * PLACE_AMOUNT, 4, equals the length of STR_PLACE, levelBG, infoColor, skyColor, groundColor,
     * both blusterColor arrays, treeTypes and MAP_COLOR. It also equals the row count of
     * trackColor, of every COLOR_ table and of every AI_ADJUST_ table. A place index therefore
     * runs 0..3, the same range as the Category and Welcome place ids.
     */
    public static final int PLACE_AMOUNT = 4;
    public static final String[] STR_PLACE = {
        "城市赛", "晚霞赛", "森林赛", "沙漠赛"
    };
    public static final String[] STR_ABOUT = {
        "版本：4.0.0", "发行商：甲乙工作室", "开发商：丙丁工作室"
    };
    public static final String[] STR_PRE = {
        "一年一度的大奖赛即将开始,来自不同国家的赛车手聚集在这个繁华的城市,50万元的奖金就在不远的领奖台上,谁会是今年的车神?让我们拭目以待!"
    };
    /**
     * There are three entries, matching CHARACTER_AMOUNT, and STR_END below also has three.
     */
    public static final String[] STR_INTRO = {
        "埃杜村的水源几近干涸,擅长驾驶卡丁车的村长女儿小米主动请缨参加大奖赛,50万元足够村子修建几口水井,带着村民们的祝福和期望她来到了举办比赛的卡隆市!",
        "邻国的泰勒是出了名的吝啬富商,他的儿子嘟嘟也因此整天被别人骂成金皮草包.嘟嘟想通过这次大奖赛证明自己的实力,另外他还有更重要的目的,就是要用50万元的奖金来改善贫民窟人们的生活,小小年龄却有颗难得的善良之心!",
        "小怪是被人类爷爷奶奶收养的怪物,没人知道他从哪里来,十年来一家三口生活得非常开心.但是去年爷爷生病去世了,镇长利用各种借口收回了爷爷的农场,小怪和奶奶只能住在破烂的茅屋里.大奖赛来临了,小怪想赢得比赛,用50万奖金购回爷爷的农场,那里有他最美好的回忆!"
    };
    public static final String[] STR_END = {
        "通过艰辛的努力,小米终于获得了大奖赛的冠军,她幸福地看着前方,仿佛看到了村民们正在品尝从井里涌出的水,那么甜……",
        "通过艰辛的努力,嘟嘟终于获得了大奖赛的冠军,他仿佛看到自己带回食物时大家脸上灿烂的笑容.但嘟嘟也没忘记对小米的承诺,他分了一半奖金给小米,现在他们已经是亲密无间的好朋友了!",
        "通过艰辛的努力,小怪终于获得了大奖赛的冠军,他仿佛看到自己和奶奶搬回了以前的家,在一片金黄的麦田旁吃着奶奶做的美味糕点……"
    };
    // Each dialog is a sequence of (speaker key, line) pairs
    public static final String[][] STR_DIALOG = {
        {
            "k0", "\u597d\u591a\u8d5b\u8f66\u624b,\u8fd8\u6709\u5404\u578b\u5404\u8272\u7684\u5361\u4e01\u8f66,\u597d\u70ed\u95f9\u554a!",
            "c0", "\u662f\u554a,\u7ade\u4e89\u597d\u6fc0\u70c8,\u4f46\u662f\u2026\u2026\u6211\u4e0d\u80fd\u8f93!",
            "k0", "\u6069,\u5982\u679c\u518d\u4e0d\u4fee\u5efa\u6c34\u4e95\u7684\u8bdd\u6751\u6c11\u4eec\u5c31\u8981\u6e34\u6b7b\u4e86.",
            "c0", "\u4f5c\u4e3a\u6751\u957f\u7684\u5973\u513f,\u6211\u4e0d\u5141\u8bb8\u8fd9\u6837\u7684\u4e8b\u60c5\u53d1\u751f,\u6751\u6c11\u4eec\u4f60\u4eec\u4e00\u5b9a\u8981\u7b49\u7740\u6211\u80dc\u5229\u5f52\u6765!"
        }, {
            "c0", "\u5bf9\u4e0d\u8d77,\u4f60\u62ff\u9519\u5934\u76d4\u4e86,\u90a3\u662f\u6211\u7684.",
            "c1", "\u54e6,\u6211\u53ea\u662f\u60f3\u770b\u770b\u8fd9\u4e2a\u5e74\u4ee3\u7adf\u7136\u8fd8\u6709\u8fd9\u4e48\u52a3\u8d28\u7684\u5934\u76d4,\u4f60\u662f\u7a77\u4eba\u5427",
            "c0", "\u54fc!",
            "k0", "\u4f60\u662f\u4ec0\u4e48\u4eba,\u5feb\u70b9\u8d70\u5f00!",
            "c1", "\u6211\u662f\u90bb\u56fd\u5bcc\u5546\u7684\u513f\u5b50,\u6211\u5bb6\u91cc\u968f\u4fbf\u4e00\u4e2a\u4ec6\u4eba\u7684\u5934\u76d4\u90fd\u6bd4\u4f60\u7684\u597d,\u8981\u4e0d\u6211\u9001\u4e2a\u597d\u5934\u76d4\u7ed9\u4f60\u5427",
            "c0", "\u4e0d\u7a00\u7f55,\u5bcc\u5bb6\u5b50\u5f1f\u53ea\u6709\u4e00\u8eab\u884c\u5934,\u809a\u91cc\u5168\u662f\u8349\u5305!",
            "k0", "\u54c8\u54c8\u2026\u2026\u5bf9!\u8349\u5305!\u8349\u5305!",
            "c0", "\u6211\u4e00\u5b9a\u4f1a\u8d62\u7684!"
        }, {
            "c2", "\u4f60\u600e\u4e48\u603b\u662f\u6101\u7709\u82e6\u8138\u7684\u5462?\u8981\u4e0d\u8981\u5403\u70b9\u4e1c\u897f?",
            "c0", "\u4e0d\u4e86,\u8c22\u8c22.",
            "c2", "\u8fd9\u5929\u5e95\u4e0b\u554a,\u53ea\u6709\u5403\u996d\u662f\u6700\u4eab\u53d7\u7684\u4e8b\u60c5\u4e86!",
            "k0", "\u5403\u996d?",
            "c0", "\u96be\u9053\u4f60\u6765\u53c2\u52a0\u6bd4\u8d5b\u662f\u4e3a\u4e86\u5403?",
            "c2", "\u8fd9\u2026\u2026\u90a3\u662f\u5f53\u7136,\u6211\u8981\u752850\u4e07\u5403\u5c3d\u5929\u4e0b\u7f8e\u98df,\u60f3\u60f3\u6211\u5c31\u8981\u6d41\u53e3\u6c34\u4e86.",
            "c0", "\u771f\u662f\u53ef\u7b11\u7684\u76ee\u7684.",
            "k0", "\u53ef\u7b11\u53ef\u7b11!",
            "c2", "\u96be\u9053\u4f60\u4e0d\u89c9\u5f97\u94c1\u677f\u70e7\u975e\u5e38\u597d\u5403\u5417?\u4f60\u559c\u6b22\u5403\u751c\u7684\u8fd8\u662f\u54b8\u7684?\u8981\u4e0d\u8981\u6765\u70b9\u7ae0\u9c7c\u5c0f\u4e38\u5b50?",
            "c0", "\u2026\u2026",
            "c0", "(\u5fc3\u7406\u6d3b\u52a8)\u6211\u662f\u4e0d\u4f1a\u8f93\u7ed9\u4f60\u8fd9\u79cd\u4eba(\u602a)\u7684!",
            "c2", "\u6211\u8981\u53bb\u518d\u6765\u70b9\u81ed\u8c46\u8150,\u4f60\u771f\u4e0d\u5403\u5417?",
            "c0", "\u2026\u2026"
        }, {
            "k0", "\u5c0f\u7c73,\u6211\u611f\u89c9\u5f88\u4e0d\u8212\u670d\u2026\u2026",
            "c0", "\u4f60\u600e\u4e48\u4e86?\u6211\u4eec\u9a6c\u4e0a\u5c31\u8981\u6bd4\u8d5b\u4e86,\u4f60\u8981\u575a\u6301\u4f4f\u554a",
            "k0", "\u521a\u521a\u561f\u561f\u6765\u8fc7\u2026\u2026\u54b3\u54b3\u2026\u2026\u6211\u2026\u2026",
            "c0", "\u561f\u561f?",
            "c2", "\u4f60\u7684\u5361\u4e01\u8f66\u5f15\u64ce\u51fa\u95ee\u9898\u4e86",
            "c0", "\u5f15\u64ce?\u600e\u4e48\u4f1a\u8fd9\u6837?",
            "c2", "\u4e0d\u8981\u7d27,\u6211\u6765\u770b\u770b.",
            "c0", "\u90a3\u771f\u662f\u8c22\u8c22\u4f60\u4e86!",
            "k0", "\u54c7\u54c7\u54c7,\u628a\u4f60\u7684\u6cb9\u624b\u6d17\u5e72\u51c0\u518d\u78b0\u6211!",
            "c2", "\u606d\u559c\u4f60\u8fdb\u5165\u51b3\u8d5b\u4e86,\u561f\u561f\u662f\u4f60\u6700\u540e\u7684\u5bf9\u624b.",
            "c0", "\u539f\u6765\u662f\u8fd9\u6837!\u771f\u662f\u5351\u9119,\u7adf\u7136\u7834\u574f\u6211\u7684\u8f66!",
            "c2", "\u561f\u561f\u4e0d\u662f\u8fd9\u79cd\u4eba,\u4f60\u5927\u6982\u51a4\u6789\u4ed6\u4e86,\u4ed6\u5f00\u8f66\u672c\u6765\u5c31\u5f88\u5389\u5bb3!",
            "c0", "\u6211\u7edd\u5bf9\u4e0d\u4f1a\u8f93\u7ed9\u4ed6!",
            "k0", "\u7edd\u5bf9\u4e0d\u8f93!",
            "c2", "\u6069!\u597d\u4e86,\u4fee\u597d\u4e86,\u8981\u52a0\u6cb9\u54e6!"
        }, {
            "c2", "\u4ec0\u4e48\u5473\u9053?\u2026\u2026\u94c1\u677f\u70e7!!",
            "c1", "\u54c7\u2026\u2026\u4f60\u600e\u4e48\u62a2\u6211\u7684\u94c1\u677f\u70e7\u554a?\u4f60\u8fd9\u4e2a\u602a\u7269!",
            "c2", "\u4f60\u624d\u662f\u602a\u7269!\u6211\u4ec0\u4e48\u65f6\u5019\u62a2\u4f60\u7684\u94c1\u677f\u70e7\u4e86?",
            "c1", "\u54a6?\u6211\u7684\u94c1\u677f\u70e7\u5462?",
            "k1", "\u5df2\u7ecf\u5728\u5c0f\u602a\u7269\u7684\u809a\u5b50\u91cc\u4e86!",
            "c2", "\u563f\u563f\u563f\u563f,\u6211\u53eb\u5c0f\u602a,\u4f60\u4e5f\u559c\u6b22\u5403\u94c1\u677f\u70e7?",
            "c1", "\u5f53\u7136,\u90a3\u662f\u6211\u7684\u6700\u7231!\u6211\u53eb\u561f\u561f.",
            "c2", "\u545c\u545c\u545c\u2026\u2026\u771f\u662f\u9047\u5230\u77e5\u97f3\u4e86!",
            "c1", "\u4f60\u7684\u6cb9\u5634\u78b0\u5230\u6211\u7684\u8863\u670d\u4e86\u2026\u2026",
            "k1", "\u5443\u2026\u2026\u597d\u810f\u597d\u810f!",
            "c2", "\u563f\u563f,\u521a\u521a\u62a2\u4e86\u4f60\u7684\u94c1\u677f\u70e7\u4e0d\u8fc7\u544a\u8bc9\u4f60\u4e2a\u91cd\u8981\u7684\u6d88\u606f\u5427",
            "c1", "\u4ec0\u4e48\u6d88\u606f?",
            "c2", "\u5361\u4e01\u8f66\u7684\u5b89\u5168\u6027\u8d8a\u9ad8,\u53d7\u5230\u653b\u51fb\u7684\u7729\u6655\u65f6\u95f4\u5c31\u8d8a\u77ed\u54e6!",
            "c1", "\u771f\u662f\u4e0d\u9519!",
            "k1", "\u4e0d\u9519\u4e0d\u9519!"
        }, {
            "c1", "\u6211\u7a81\u7136\u95fb\u5230\u4e00\u80a1\u7a77\u9178\u5473\u2026\u2026",
            "k1", "?\u55c5\u55c5\u2026\u2026",
            "c1", "\u54c7!\u5c31\u662f\u4f60\u4e86!",
            "c0", "\u4f60\u5e72\u4ec0\u4e48?\u653e\u5f00\u6211!",
            "c1", "\u4f60\u662f\u7a77\u4eba,\u5bf9\u4e0d\u5bf9?\u5bf9\u4e0d\u5bf9?",
            "c0", "\u653e\u5f00!",
            "c1", "\u4e0d\u8981\u751f\u6c14\u561b,\u4f60\u771f\u7684\u662f\u7a77\u4eba?",
            "c0", "\u7a77\u4eba\u600e\u4e48\u6837?\u7a77\u4eba\u90fd\u9760\u81ea\u5df1\u7684\u52b3\u52a8\u751f\u6d3b,\u4f60\u4eec\u5168\u90e8\u4e3a\u5bcc\u4e0d\u4ec1!",
            "k1", "\u561f\u561f\u4e3a\u5bcc\u4e0d\u4ec1!\u561f\u561f\u4e3a\u5bcc\u4e0d\u4ec1!",
            "c1", "\u53bb\u53bb!\u6211\u53ef\u6ca1\u6709\u4e3a\u5bcc\u4e0d\u4ec1!\u6211\u4f1a\u6551\u6d4e\u7a77\u4eba\u7684!",
            "c0", "\u54fc!"
        }, {
            "k1", "\u4e0b\u9762\u5c31\u662f\u68ee\u6797\u8d5b\u4e86",
            "c1", "\u662f\u554a,\u6211\u4eec\u4e00\u5b9a\u8981\u8d62!",
            "k1", "\u4f60\u771f\u6709\u628a\u63e1?",
            "c1", "\u53ea\u8981\u4e00\u60f3\u5230\u8d2b\u6c11\u7a9f\u91cc\u5b69\u5b50\u4eec\u7684\u773c\u775b\u6211\u5c31\u2026\u2026",
            "k1", "\u54ce\u2026\u2026",
            "c1", "\u4e3a\u4ec0\u4e48\u4e16\u754c\u4e0a\u6709\u90a3\u4e48\u591a\u7a77\u4eba\u5462?",
            "k1", "\u8fd8\u662f\u53bb\u6c42\u8001\u7237\u5427,\u8bf4\u4e0d\u5b9a\u2026\u2026",
            "c1", "\u522b\u60f3\u4e86,\u7238\u7238\u5bf9\u81ea\u5df1\u90fd\u541d\u556c\u5f97\u53ef\u4ee5,\u4ed6\u4e0d\u4f1a\u7ed9\u8d2b\u6c11\u7a9f\u6350\u4e00\u5206\u94b1\u7684.",
            "k1", "\u5c11\u7237,\u6211\u4eec\u4e00\u5b9a\u8981\u8d62!",
            "c1", "\u5bf9!\u6709\u4e86\u8fd950\u4e07,\u8d2b\u6c11\u7a9f\u7684\u751f\u6d3b\u5c31\u4f1a\u6162\u6162\u597d\u8d77\u6765!",
            "k1", "\u4e00\u5b9a!\u6211\u4eec\u4e00\u5b9a\u8981\u8d62!"
        }, {
            "c1", "\u6069?\u600e\u4e48\u6709\u5973\u5b69\u5b50\u5728\u54ed?",
            "c0", "\u545c\u545c\u545c\u2026\u2026\u6211\u600e\u4e48\u6709\u8138\u56de\u53bb\u89c1\u6751\u6c11\u4eec\u554a",
            "c1", "\u53d1\u751f\u4e86\u4ec0\u4e48\u4e8b?",
            "c0", "\u6751\u91cc\u7684\u6c34\u5df2\u7ecf\u559d\u5149\u4e86,\u6751\u6c11\u4eec\u90fd\u7b49\u7740\u6211\u62ff\u5956\u91d1\u56de\u53bb\u6253\u4e95\u5462,\u6211\u2026\u2026\u6211\u5374\u8f93\u4e86\u2026\u2026",
            "c1", "\u8fd9\u6837\u554a\u2026\u2026",
            "k1", "\u561f\u561f,\u5e2e\u5e2e\u5c0f\u7c73\u5427",
            "c1", "\u90a3\u8d2b\u6c11\u7a9f?",
            "c0", "\u54fc,\u5bcc\u4eba\u6700\u662f\u541d\u556c!\u602a\u53ea\u602a\u6211\u6280\u4e0d\u5982\u4eba!",
            "k1", "\u4f60\u8bef\u4f1a\u4e86,\u561f\u561f\u53c2\u52a0\u6bd4\u8d5b\u662f\u4e3a\u4e86\u8d2b\u6c11\u7a9f\u7684\u4eba\u4eec",
            "c1", "\u8fd9\u6837\u5427,\u5982\u679c\u6211\u8d62\u4e86\u5956\u91d1\u5206\u4f60\u4e00\u534a\u597d\u5417?",
            "c0", "\u771f\u7684?\u771f\u7684\u53ef\u4ee5\u5417?",
            "c1", "\u5f53\u7136\u53ef\u4ee5,\u8fd9\u6837\u8d2b\u6c11\u7a9f\u7684\u4eba\u6709\u7cae\u98df\u5403,\u4f60\u4eec\u6751\u4e5f\u80fd\u6709\u6c34\u7528.",
            "c0", "\u8c22\u8c22!\u8c22\u8c22\u4f60!",
            "c1", "\u54c8\u54c8,\u6ca1\u4ec0\u4e48\u7684.",
            "c0", "\u4e4b\u524d\u2026\u2026\u6211\u8bef\u4f1a\u4f60\u4e86,\u8fd8\u4ee5\u4e3a\u4f60\u548c\u5176\u4ed6\u7684\u5bcc\u4eba\u4e00\u6837\u2026\u2026",
            "c1", "\u563f\u563f\u4e5f\u662f\u6211\u4e0d\u597d,\u53e3\u65e0\u906e\u62e6\u7684,\u60f9\u4f60\u751f\u6c14.",
            "c0", "\u5475\u5475,\u6211\u4eec\u53ef\u4ee5\u505a\u597d\u670b\u53cb\u5417?\u6211\u60f3\u4ecb\u7ecd\u4f60\u7ed9\u6751\u6c11\u4eec\u8ba4\u8bc6,\u4ed6\u4eec\u4e00\u5b9a\u4f1a\u559c\u6b22\u4f60\u7684.",
            "c1", "\u6069!\u597d\u670b\u53cb!\u7b49\u6211\u8d62\u4e86\u6bd4\u8d5b\u6211\u5e26\u4f60\u53bb\u770b\u6211\u7684\u79d8\u5bc6\u57fa\u5730.",
            "k1", "\u5c0f\u7c73\u3001\u561f\u561f\u3001\u597d\u670b\u53cb\u3001\u79d8\u5bc6\u57fa\u5730!",
            "c0", "\u6069!\u5475\u5475,\u6bd4\u8d5b\u8981\u52a0\u6cb9\u54e6!\u4f60\u4e00\u5b9a\u4f1a\u8d62\u7684!",
            "c1", "\u4e00\u5b9a!\u4e3a\u4e86\u8d2b\u6c11\u7a9f,\u4e3a\u4e86\u6c34\u4e95,\u8fd8\u6709\u4e3a\u4e86\u5c0f\u7c73,\u4e00\u5b9a\u8981\u8d62!"
        }, {
            "c1", "\u90a3\u662f\u4ec0\u4e48\u4e1c\u897f?",
            "c2", "\u4f60\u624d\u662f\u4e1c\u897f\u5462!",
            "c1", "\u54c7!\u539f\u6765\u662f\u6d3b\u7684!",
            "k2", "\u597d\u81ed\u597d\u81ed!",
            "c2", "??\u54c8,\u662f\u81ed\u8c46\u8150!",
            "c1", "\u54ea\u91cc\u54ea\u91cc?\u4f60\u522b\u5168\u5403\u5149\u4e86,\u7ed9\u6211\u7559\u70b9!",
            "c2", "\u4f60\u4e5f\u559c\u6b22\u5403?",
            "c1", "\u5f53\u7136!\u53ea\u662f\u5f88\u96be\u5403\u5230,\u4e5f\u53ea\u6709\u4f60\u4eec\u7a77\u4eba\u624d\u80fd\u60f3\u5403\u5c31\u5403.",
            "c2", "\u4ec0\u4e48\u7a77\u4eba\u5bcc\u4eba\u7684,\u8fd9\u4e32\u7ed9\u4f60.",
            "c1", "\u54c7!\u591f\u610f\u601d,\u5c31\u51ed\u8fd9\u4e32\u81ed\u8c46\u8150\u6211\u4eec\u662f\u670b\u53cb\u4e86!",
            "k2", "\u6211\u5feb\u4e0d\u884c\u4e86\u2026\u2026\u81ed\u6b7b\u4e86\u2026\u2026",
            "c2", "\u4e00\u70b9\u90fd\u4e0d\u50cf\u662f\u6211\u7684\u8f66!",
            "c1", "\u5c31\u662f\u5c31\u662f,\u5582\u5b83\u5403\u4e00\u53e3\u5b83\u5c31\u4e0d\u558a\u4e86",
            "k2", "\u6551\u547d\u554a\u2026\u2026"
        }, {
            "k2", "\u600e\u4e48\u4e0d\u5403\u4e86?\u4f60\u4e0d\u662f\u6700\u559c\u6b22\u5403\u94c1\u677f\u70e7\u7684\u5417?",
            "c2", "\u6211\u2026\u2026\u6211\u2026\u2026\u545c\u545c\u2026\u2026",
            "k2", "\u53c8\u60f3\u7237\u7237\u4e86?",
            "c2", "\u4ece\u5c0f\u522b\u4eba\u6b3a\u8d1f\u6211\u662f\u602a\u7269\u7684\u65f6\u5019,\u7237\u7237\u90fd\u4f1a\u51fa\u6765\u4fdd\u62a4\u6211\u2026\u2026",
            "k2", "\u7237\u7237\u8fd8\u662f\u9547\u91cc\u6700\u68d2\u7684\u53a8\u5e08!",
            "c2", "\u6069\u2026\u2026\u7237\u7237\u505a\u7684\u94c1\u677f\u70e7\u6700\u597d\u5403\u4e86!",
            "k2", "\u7237\u7237\u4e5f\u6700\u4f1a\u4fee\u7406\u8f66\u5b50,\u6211\u6bcf\u6b21\u4e0d\u8212\u670d\u4e86\u7237\u7237\u603b\u6709\u529e\u6cd5.",
            "c2", "\u6211\u4eec\u4e00\u5b9a\u8981\u8d62\u4e86\u6bd4\u8d5b,\u8d2d\u56de\u7237\u7237\u7684\u519c\u573a!",
            "k2", "\u6069!\u4e00\u5b9a\u8981\u8d62!",
            "c2", "\u6211\u4ece\u5c0f\u5728\u90a3\u7247\u519c\u573a\u957f\u5927,\u90a3\u91cc\u5230\u5904\u90fd\u6709\u7237\u7237\u7684\u5473\u9053!",
            "k2", "\u80fd\u8d2d\u56de\u519c\u573a\u5976\u5976\u4e5f\u4f1a\u5f88\u9ad8\u5174\u7684.",
            "c2", "\u6069!\u7b49\u62ff\u4e86\u5956\u91d1\u6211\u4eec\u518d\u56de\u53bb\u5403\u5976\u5976\u505a\u7684\u7cd5\u70b9!"
        }, {
            "c0", "\u5440\u2026\u2026\u602a\u7269!",
            "c2", "\u4f60\u624d\u662f\u602a\u7269\u5462",
            "c0", "\u8fd8\u4f1a\u8bf4\u8bdd\u2026\u2026\u4f60\u662f\u4ec0\u4e48\u4eba?",
            "c2", "\u6211\u662f\u5c0f\u602a,\u4f60\u662f\u8c01?",
            "c0", "\u54c7\u2026\u2026\u522b\u5728\u5403\u4e1c\u897f\u7684\u65f6\u5019\u8bf4\u8bdd!\u6211\u662f\u5c0f\u7c73",
            "c2", "\u600e\u4e48\u4ece\u6765\u6ca1\u89c1\u8fc7\u4f60\u5403\u4e1c\u897f?\u4f60\u4e0d\u7528\u5403\u4e1c\u897f\u5417?",
            "c0", "\u4f60\u600e\u4e48\u80fd\u4e0d\u505c\u5730\u5403?",
            "c2", "\u7f8e\u98df\u662f\u6211\u6700\u5927\u7684\u8ffd\u6c42!\u54c8\u54c8\u2026\u2026\u6211\u8981\u5403\u5c3d\u5929\u4e0b\u7f8e\u98df!",
            "c0", "\u54fc,\u8fd9\u662f\u8d5b\u573a,\u4e0d\u662f\u996d\u5e97!",
            "c2", "\u6211\u5c31\u662f\u6765\u6bd4\u8d5b\u7684,\u80fd\u5f97\u51a0\u519b\u7684\u8bdd\u5c31\u4e0d\u6101\u4e70\u4e0d\u8d77\u7f8e\u98df\u4e86!",
            "c0", "\u4f60\u8d62\u7684\u8bdd50\u4e07\u8981\u5168\u90e8\u62ff\u6765\u4e70\u5403\u7684?",
            "c2", "(\u5fc3\u7406\u6d3b\u52a8)\u6211\u624d\u4e0d\u544a\u8bc9\u4f60\u5b9e\u60c5!",
            "c2", "\u5f53\u7136,\u6211\u8981\u4e70\u4e0b\u5168\u4e16\u754c\u7684\u94c1\u677f\u70e7!"
        }, {
            "c1", "\u55e8~\u5c0f\u602a~\u6211\u7ed9\u4f60\u62ff\u4e86\u70e4\u7389\u7c73\u54e6",
            "c2", "\u54c8\u54c8\u2026\u2026\u771f\u6709\u4f60\u7684!\u5feb\u62ff\u6765\u5feb\u62ff\u6765",
            "k2", "\u5403\u597d\u4e86\u8bb0\u5f97\u6d17\u624b!!!",
            "c1", "\u606d\u559c\u4f60\u554a,\u80fd\u591f\u8fdb\u5165\u51b3\u8d5b,\u771f\u662f\u592a\u68d2\u4e86!",
            "c2", "\u563f\u563f\u2026\u2026\u8fd9\u4e2a\u70e4\u7389\u7c73\u8fd8\u771f\u597d\u5403",
            "c1", "\u597d\u5403\u5427,\u8fd9\u662f\u6211\u5bb6\u4e13\u7528\u53a8\u5e08\u70e4\u7684,\u7528\u7684\u662f\u79d8\u5236\u9171\u54e6",
            "c2", "\u4e13\u7528\u53a8\u5e08?\u79d8\u5236\u9171?",
            "c1", "\u65e2\u7136\u6211\u4eec\u662f\u670b\u53cb\u4e86,\u4f60\u53ef\u4ee5\u968f\u65f6\u6765\u6211\u5bb6\u5403\u597d\u4e1c\u897f!",
            "c2", "\u554a\u54c8~\u771f\u7684?\u771f\u7684?",
            "c1", "\u90a3\u5f53\u7136,\u4f46\u662f\u6211\u6709\u4e2a\u5c0f\u5c0f\u7684\u6761\u4ef6",
            "c2", "\u6761\u4ef6?\u5feb\u8bf4\u5feb\u8bf4\u6211\u4ec0\u4e48\u6761\u4ef6\u90fd\u4f1a\u7b54\u5e94\u7684!",
            "c1", "\u90a3\u5c31\u662f\u5982\u679c\u4f60\u8d62\u5f97\u4e86\u6bd4\u8d5b,50\u4e07\u5956\u91d1\u8981\u7ed9\u6211,\u53cd\u6b63\u4f60\u662f\u62ff\u6765\u4e70\u5403\u7684\u4e1c\u897f",
            "k2", "\u4e0d\u884c\u4e0d\u884c!",
            "c2", "\u5bf9\u4e0d\u8d77,\u6211\u6b3a\u9a97\u4e86\u4f60\u2026\u2026",
            "c1", "\u6b3a\u9a97?",
            "c2", "\u5176\u5b9e\u6211\u53c2\u52a0\u6bd4\u8d5b\u662f\u4e3a\u4e86\u80fd\u6709\u94b1\u8d2d\u56de\u7237\u7237\u7684\u519c\u573a,\u90a3\u662f\u7237\u7237\u7ed9\u6211\u548c\u5976\u5976\u7559\u4e0b\u7684\u552f\u4e00\u7684\u4e1c\u897f\u2026\u2026",
            "c1", "\u8fd9\u6837\u554a!\u600e\u4e48\u4e0d\u65e9\u544a\u8bc9\u6211\u5462?",
            "c2", "\u5bf9\u4e0d\u8d77\u2026\u2026",
            "c1", "\u55e8,\u6ca1\u4ec0\u4e48,\u90a3\u5c0f\u602a\u4e00\u5b9a\u8981\u8d62\u54e6!\u4e00\u5b9a!",
            "c2", "\u6069!!\u6211\u4e00\u5b9a\u4f1a\u8d62\u7684!"
        }
    };
    public static final String STR_CANCEL = "取消";
    public static final String STR_CONFIRM = "确定";
    public static final String STR_DOWNLOAD = "下载";
    public static final String STR_GOLD = "金币";
    public static final String STR_DIZZY = "撞晕了";
    public static final String STR_ACC = "加速力";
    public static final String STR_SEC = "安全性";
    public static final String STR_SPD = "速度";
    public static final String STR_HELP = "游戏版本：4.0.0^在甲乙游戏中心主界面里，点击排行，您可查看自己的得分在所有玩家中的排行。点击成就，您可查看本游戏成就的完成状况和达成条件。点击好友，您可查看好友的个性化界面和好友的游戏。";
    public static final String STR_RACER = "号";
    public static final String STR_YES = "是";
    public static final String STR_NO = "否";
    public static final String STR_SHIELD = "(防御)";
    public static final String STR_DEBUG_OPEN = "开启";
    public static final String STR_USE = "使用了";
    public static final String STR_PASSLINE_A = "获得前";
    public static final String STR_PASSLINE_B = "获得第";
    public static final String STR_PASSLINE_C = "名";
    public static final String STR_PASSLINE = "过关";
    public static final String STR_RECORD_FINISH = "当前纪录";
    public static final String STR_PRESS_RIGHT = "按右软键";
    public static final String STR_PRESS_LEFT = "按左软键";
    public static final String STR_PAUSED = "游戏暂停";
    public static final String STR_RESUME = "继续游戏";
    public static final String STR_QUIT = "退出游戏";
    public static final String STR_SLIP = "踩到了香蕉皮";
    public static final String STR_MOREGAME1_TITLE = "世界杯之路-2009";
    public static final String[] STR_MOREGAME1_TEXT = {
        "免费下载(不含通信费)世界杯之路-2009.别具匠心的实况解说以及华丽的动画表现,让您体验世界杯的狂热与激情!"
    };
    public static final String STR_MOREGAME2_TITLE = "吸血鬼之恶魔城堡";
    public static final String[] STR_MOREGAME2_TEXT = {
        "免费下载(不含通信费)吸血鬼之恶魔城堡.吸血鬼再次复活!无畏的年轻情侣感受到了邪恶的蠢动!"
    };
    public static final String STR_BUY_GOLD_A = "发送短信";
    public static final String STR_BUY_GOLD_B = "立刻获得";
    public static final String STR_SKIP = "跳过";
    public static final String STR_DEBUG_OPENALLTRACK = "开启所有赛道";
    public static final String STR_DEBUG_ADDGOLD = "加50000金币";
    public static final String STR_DEBUG_SHOWFPS = "显示FPS和内存";
    public static final String STR_DEBUG_TRACECAR = "按9键切换当前赛车";
    public static final String STR_DEBUG_SHOWINFO = "显示调试信息";
    public static final String STR_DEBUG_CLOSE = "关闭";
    public static final String STR_PROMOTION_A = "升级需要";
    public static final String STR_PROMOTION_C = "已经达到顶级";
    public final static int SHD_TIME = 150;//防御时间
    public final static int REV_TIME = 100;
    public final static int ACC_RATIO = 100;//加速的比例
    /**
     * SPD_RATIO is six times ACC_RATIO (600 against 100).
     */
    public final static int SPD_RATIO = 600;
    public final static int ACC_TIME = 40;//加速的间隔时间
    public final static int ITEM_REFRESH_CT = 100;
    /**
     * MAX_POWER holds exactly 100 steps of SEGMENT_POWER (10000 / 100) and 200 amounts of
     * GOLD_POWER (10000 / 50). It holds only 133 whole amounts of CONSUME_POWER, leaving 25 over,
     * since 133 * 75 = 9975.
     */
    public final static int MAX_POWER = 10000;
    public final static int SEGMENT_POWER = 100;
    public final static int GOLD_POWER = 50;
    public final static int CONSUME_POWER = 75;
    /**
     * LEVEL_AMOUNT is PLACE_AMOUNT * TRACK_AMOUNT = 4 * 3 = 12. It matches the length of
     * TRACK_NBLAP, STR_TRACK_NAME, TRACK_PASSLINE and each AI_LEVEL_ array.
     */
    public final static int LEVEL_AMOUNT = 12;
    public final static int TRACK_AMOUNT = 3;
    /**
     * There is one lap count per name in STR_TRACK_NAME, and all twelve are 3.
     */
    public static final int[] TRACK_NBLAP = {
        3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
    };
    /**
     * Track names run place by place in the order City, Seashore, Forest, Desert, three per place.
     * Index i therefore belongs to place i / 3 and is number i % 3 + 1 within that place; for
     * example, index 7 gives place 2 and "Forest2".
     */
    public static final String[] STR_TRACK_NAME = {
        "City1", "City2", "City3", "Seashore1", "Seashore2", "Seashore3", "Forest1", "Forest2", "Forest3", "Desert1", "Desert2", "Desert3"
    };
    /**
     * The value at index i is 4 - i / 3, dropping by one per place: City tracks 4, Seashore 3,
     * Forest 2, Desert 1. For example, index 10 gives 4 - 3 = 1.
     */
    public static final int[] TRACK_PASSLINE = {
        4, 4, 4, 3, 3, 3, 2, 2, 2, 1, 1, 1
    };
    /**
     * There are three rows, as many as CHARACTER_AMOUNT, with nine levels each, and every row
     * rises by a fixed step. Row 0 is 230 + 5L, row 1 is 244 + 7L and row 2 is 233 + 6L for L =
     * 0..8, so row 1 reaches 244 + 56 = 300 at L = 8. Nine levels leave eight steps between them,
     * the length of UPGRADE_COST.
     */
    public static final int[][] LEVEL_SPD_MAX = {
        {
            230, 235, 240, 245, 250, 255, 260, 265, 270
        }, {
            244, 251, 258, 265, 272, 279, 286, 293, 300
        }, {
            233, 239, 245, 251, 257, 263, 269, 275, 281
        }
    };
    /**
     * This table has seven columns, while LEVEL_SPD_MAX and LEVEL_SEC have nine. Rows rise by 8, 6
     * and 5, so row 0 is 30 + 8L and ends at 78 when L = 6.
     */
    public static final int[][] LEVEL_ACC = {
        {
            30, 38, 46, 54, 62, 70, 78
        }, {
            20, 26, 32, 38, 44, 50, 56
        }, {
            15, 20, 25, 30, 35, 40, 45
        }
    };
    /**
     * There are nine columns with a step of 5 in every row. Row 0 runs 40..80, row 1 runs 35..75
     * and row 2 runs 60..100, so row 2 starts 20 above row 0 and reaches 100 at L = 8.
     */
    public static final int[][] LEVEL_SEC = {
        {
            40, 45, 50, 55, 60, 65, 70, 75, 80
        }, {
            35, 40, 45, 50, 55, 60, 65, 70, 75
        }, {
            60, 65, 70, 75, 80, 85, 90, 95, 100
        }
    };
    /**
     * There are eight costs, one for each step between the nine columns of LEVEL_SPD_MAX and
     * LEVEL_SEC. From the third on, each is the sum of the two before it (3000 = 1000 + 2000,
     * 34000 = 13000 + 21000), and all eight together come to 87000.
     */
    public static final int[] UPGRADE_COST = {
        1000, 2000, 3000, 5000, 8000, 13000, 21000, 34000
    };
    public static final int ZOOM_SCENE = 1;
    public static final int ZOOM_ALTITUDE = 32;
    /**
     * The three step limits are ordered MIN_J 4 < MIN 6 < MAX 8. MAX times CAR_ANGLE_STEP_RATIO_J,
     * 8 * 0.5f, also comes to 4, the value of MIN_J.
     */
    public static final int CAR_ANGLE_STEP_MAX = 8;
    public static final int CAR_ANGLE_STEP_MIN = 6;
    public static final int CAR_ANGLE_STEP_MIN_J = 4;
    public static final float CAR_ANGLE_STEP_RATIO_J = 0.5f;
    public static final int CAR_ANGLE_STEP_UNIT = 50;
    public static final int CAR_ANGLE_STEP_COLLIDE = 10;
    public static final int CAR_AITIME_PERSEGMENT = 1;
    public static final int CAR_COLLIDE_CON = 95;
    /**
     * CAR_TEXTURE_ANGLES is 4, as many as the Right_turn_1..4 or Left_turn_1..4 ids in each block
     * of the racer action sets.
     */
    public static final int CAR_TEXTURE_ANGLES = 4;
    /**
     * State codes are sparse: -1, 2, 3, 10 and 11. A new state needs a value outside that list,
     * and NORMAL at -1 stays apart from all the non-negative codes.
     */
    public static final int CAR_STATE_NORMAL = -1;
    public static final int CAR_STATE_发射炸弹 = 2;
    public static final int CAR_STATE_使用雷电 = 3;
    public static final int CAR_STATE_踩中香蕉 = 10;
    public static final int CAR_STATE_撞击 = 11;
    /**
     * The three counts rise, 8 < 50 < 64. COUNT_GO is 42 steps after COUNT_START, and COUNT_END is
     * 14 steps after COUNT_GO.
     */
    public static final int COUNT_START = 8;
    public static final int COUNT_GO = 50;
    public static final int COUNT_END = 64;
    /**
     * Object type codes are split between two types: byte for 30..33 and 50, and int for the rest.
     * Taken together, -2, -1, 1..6, 10, 11, 12, 30..33 and 50 are all distinct. A new code must
     * avoid every one of them, and a byte code must also stay within -128..127.
     */
    public static final byte OBJECT_TREE = 30;
    public static final byte OBJECT_GOLD = 31;
    public static final byte OBJECT_ITEM = 32;
    public static final byte OBJECT_BANANA = 33;
    public static final byte OBJECT_CAR = 50;
    public static final int OBJECT_ROAD = -2;
    public static final int OBJECT_DOOR = 11;
    /**
     * The door sizes match VERTEX_DOOR. DOOR_L 150 is its z span, -75..75. DOOR_OUT_W 130 and
     * DOOR_OUT_H 110 are the outer x span, -65..65, and the outer top y. DOOR_IN_W 80 and
     * DOOR_IN_H 70 are the opening's x span, -40..40, and its top y. Changing one side needs the
     * other changed with it.
     */
    public static final int DOOR_L = 150;
    public static final int DOOR_IN_W = 80;
    public static final int DOOR_IN_H = 70;
    public static final int DOOR_OUT_W = 130;
    public static final int DOOR_OUT_H = 110;
    /**
     * FINISH_W is 3 * 30 = 90, the span of VERTEX_FINISH's flag from x -45 to 45. Each pole adds
     * FINISH_POLE_W, 3, outside that span (45 to 48). FINISH_H 64 is the y where the flag grid
     * starts, and FINISH_FLAG_H 40 is 104 - 64, the flag's depth.
     */
    public static final int FINISH_POLE_W = 3;
    public static final int FINISH_FLAG_H = 40;
    public static final int FINISH_W = FINISH_POLE_W * 30;
    public static final int FINISH_H = 64;
    public static final int OBJECT_FINISH = 12;
    public static final int OBJECT_GRANDSTAND = 10;
    public static final int OBJECT_BUILDING_CUBE1 = 1;
    public static final int OBJECT_BUILDING_CUBE2 = 2;
    public static final int OBJECT_BUILDING_CUBE3 = 3;
    public static final int OBJECT_BUILDING_PRISM1 = 4;
    public static final int OBJECT_BUILDING_PRISM2 = 5;
    public static final int OBJECT_BUILDING_PRISM3 = 6;
    public static final int OBJECT_BALUSTER = -1;
    /**
     * Each array has twelve entries, as many as LEVEL_AMOUNT, and all three end in 28 and 88. Read
     * in threes, the first three triples are consecutive values, such as LOW 0..2, MEDIUM 7..9 and
     * HIGH 15..17. The last triple is one step value followed by 28 and 88, and each array never
     * decreases.
     */
    public static final int[] AI_LEVEL_LOW = {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 28, 88
    };
    public static final int[] AI_LEVEL_MEDIUM = {
        2, 3, 4, 7, 8, 9, 12, 13, 14, 17, 28, 88
    };
    public static final int[] AI_LEVEL_HIGH = {
        3, 4, 5, 9, 10, 11, 15, 16, 17, 21, 28, 88
    };
    /**
     * This is a table of four rows by six columns. In LOW the values come in equal pairs, each row
     * is the row above minus 20 (95, 75, 55 down the first column), and the last row is all 0.
     */
    public static final int[][] AI_ADJUST_LOW = {
        {
            95, 95, 75, 75, 55, 55
        }, {
            75, 75, 55, 55, 35, 35
        }, {
            55, 55, 35, 35, 15, 15
        }, {
            0, 0, 0, 0, 0, 0
        }
    };
    /**
     * MEDIUM follows the LOW pattern at a smaller scale: pairs of 40, 30 and 20 in row 0, each
     * lowered by 10 in row 1, with rows 2 and 3 all 0.
     */
    public static final int[][] AI_ADJUST_MEDIUM = {
        {
            40, 40, 30, 30, 20, 20
        }, {
            30, 30, 20, 20, 10, 10
        }, {
            0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0
        }
    };
    /**
     * Every entry of the HIGH table is 0. It keeps the same four-by-six shape as the LOW and
     * MEDIUM tables.
     */
    public static final int[][] AI_ADJUST_HIGH = {
        {
            0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0
        }
    };
    /**
     * There are six rows of five. Every row rises and ends at 100, and the gaps between
     * neighbours, with 0 placed before the first, sum to 100. For example, row 0 splits as 15, 5,
     * 25, 5, 50, and row 5 as 5, 50, 20, 10, 15. The five columns match the five RACE_ITEM_
     * values.
     */
    public static final int[][] ITEM_ASSIGN = {
        {
            15, 20, 45, 50, 100
        }, {
            25, 35, 61, 65, 100
        }, {
            25, 50, 75, 78, 100
        }, {
            25, 50, 75, 80, 100
        }, {
            10, 45, 73, 80, 100
        }, {
            5, 55, 75, 85, 100
        }
    };
    public static final int U_S3 = 138;
    /**
     * The heights LINE1_H 65, LINE2_H 40, LINE1_H_2 160 and LINE2_H_2 135 equal the ring heights
     * of VERTEX_CUBE1 (65, 40) and VERTEX_CUBE2 (160, 135). LINE1_W 66, LINE2_W 64 and LINE1_W_2
     * 76 are twice those rings' half widths, 33, 32 and 38.
     */
    public static final int LINE1_W = 66;
    public static final int LINE1_H = 65;
    public static final int LINE1_W_2 = 76;
    public static final int LINE1_H_2 = 160;
    public static final int LINE2_W = 64;
    public static final int LINE2_H = 40;
    public static final int LINE2_W_2 = 73;
    public static final int LINE2_H_2 = 135;
    /**
     * The LAYOUT_INDEX values run 0..14 with no gap. The first seven, LEFT_TURN to PAUSE, share
     * names and values with TOUCH_INDEX 0..6 below.
     */
    public static final int LAYOUT_INDEX_LEFT_TURN = 0;
    public static final int LAYOUT_INDEX_RIGHT_TURN = 1;
    public static final int LAYOUT_INDEX_LEFT_ITEM = 2;
    public static final int LAYOUT_INDEX_RIGHT_ITEM = 3;
    public static final int LAYOUT_INDEX_BRAKE = 4;
    public static final int LAYOUT_INDEX_MENU = 5;
    public static final int LAYOUT_INDEX_PAUSE = 6;
    public static final int LAYOUT_INDEX_SPEED_INFO_PANEL = 7;
    public static final int LAYOUT_INDEX_SPEED_INFO_NUMBER = 8;
    public static final int LAYOUT_INDEX_POWER_INFO = 9;
    public static final int LAYOUT_INDEX_RACE_INFO_TIME = 10;
    public static final int LAYOUT_INDEX_RACE_INFO_LAP = 11;
    public static final int LAYOUT_INDEX_RACE_INFO_RANK = 12;
    public static final int LAYOUT_INDEX_MAP = 13;
    public static final int LAYOUT_INDEX_POWER_BTN = 14;
    /**
     * TOUCH_INDEX_NONE at -1 lies outside the 0..7 range. TOUCH_INDEX_POWER_ACC takes 7, where
     * LAYOUT_INDEX 7 is SPEED_INFO_PANEL and LAYOUT_INDEX_POWER_BTN is 14, so the two sets agree
     * by value only for 0..6.
     */
    public static final int TOUCH_INDEX_NONE = -1;
    public static final int TOUCH_INDEX_LEFT_TURN = 0;
    public static final int TOUCH_INDEX_RIGHT_TURN = 1;
    public static final int TOUCH_INDEX_LEFT_ITEM = 2;
    public static final int TOUCH_INDEX_RIGHT_ITEM = 3;
    public static final int TOUCH_INDEX_BRAKE = 4;
    public static final int TOUCH_INDEX_MENU = 5;
    public static final int TOUCH_INDEX_PAUSE = 6;
    public static final int TOUCH_INDEX_POWER_ACC = 7;
    public short[][] npc_DrawPos = null;
    public short[][][][] npc_Frames = null;
    public short[][] map_DrawPos = null;
    public short[][][][] map_Frames = null;
    /**
     * The entries follow the place order City, Seashore, Forest, Desert, the same order as
     * STR_TRACK_NAME and the Category and Welcome place ids.
     */
    public static final String[] levelBG = {
        "bg_city", "bg_seashore", "bg_forest", "bg_desert"
    };
    /**
     * There is one value per place, and only index 2 differs from the other three.
     */
    public static final int[] infoColor = {
        0xffff00, 0xffff00, 0xfc1fff, 0xffff00
    };
    /**
     * There are four rows in place order, each holding a pair of values.
     */
    public static final int[][] trackColor = {
        {
            0xb0b077, 0xe7e7cc
        }, {
            0x7f4a5e, 0x742a5d
        }, {
            0xcce8e6, 0x75b2ae
        }, {
            0xbea05f, 0xecdfc1
        }
    };
    /**
     * Literals with fewer than six hex digits are still plain ints with the leading zeros dropped,
     * so 0x40FF equals 0x0040FF.
     */
    public static final int[] skyColor = {
        0x6A1FF, 0xB76FD, 0x78977, 0x40FF
    };
    public static final int[] groundColor = {
        0x709A1E, 0x342C5D, 0x0AA52, 0xD68814
    };
    /**
     * blusterColor1 and blusterColor2 each hold one value per place, so index i in both refers to
     * the same place.
     */
    public static final int[] blusterColor1 = {
        0xE8980C, 0x4E198D, 0xB35800, 0x6300FF
    };
    public static final int[] blusterColor2 = {
        0xFFC027, 0x622DA1, 0xFFA801, 0xA16DF4
    };
    /**
     * Each entry equals its own index, so treeTypes[i] == i for i = 0..3.
     */
    public static final int[] treeTypes = {
        0, 1, 2, 3
    };
    /**
     * Each row has 14 values, one for each of the 14 faces in STRIP_CUBE. Rows 0, 2 and 3 are
     * identical, and only row 1 differs. Within a row, entries 9..12 repeat entries 1..4, and
     * entry 13 repeats entry 0, so the bottom face matches the top and the lowest side band
     * matches the highest.
     */
    public static final int[][] COLOR_CUBE1 = {
        {
            0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18, 0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xfefd69
        }, {
            0xd069fe, 0xb001fe, 0x2c01e9, 0x5935ea, 0x8401fe, 0xee18df, 0xa60943, 0xb50a69, 0xc908a0, 0xb001fe, 0x2c01e9, 0x5935ea, 0x8401fe, 0xd069fe
        }, {
            0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18, 0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xfefd69
        }, {
            0xfefd69, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xa0ee18, 0x14a609, 0x36b50a, 0x67c908, 0xfefc01, 0xe97201, 0xea8f35, 0xfed001, 0xfefd69
        }
    };
    /**
     * COLOR_CUBE2 follows the same layout as COLOR_CUBE1, one value per STRIP_CUBE face. Rows 0, 2
     * and 3 are equal, entries 9..12 repeat entries 1..4, and entry 13 equals entry 0.
     */
    public static final int[][] COLOR_CUBE2 = {
        {
            0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20, 0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xf2f885
        }, {
            0x67d7f5, 0x3bb7f1, 0x07485f, 0xd13fac, 0x175a92, 0xe461ac, 0x943285, 0x0b547a, 0xe94fb9, 0x3bb7f1, 0x07485f, 0xd13fac, 0x175a92, 0x67d7f5
        }, {
            0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20, 0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xf2f885
        }, {
            0xf2f885, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xfffd20, 0xf05300, 0xff9e00, 0xfed700, 0xfed28e, 0xcc330f, 0xde471c, 0xf86851, 0xf2f885
        }
    };
    /**
     * COLOR_CUBE3 repeats the same structure, with row 1 as the only distinct row and the same
     * repeats inside each row.
     */
    public static final int[][] COLOR_CUBE3 = {
        {
            0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd, 0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0x97ffcc
        }, {
            0xf1a891, 0xfe9aa8, 0xa41e92, 0xc22897, 0xf16eba, 0xff4d2a, 0xe20091, 0xff0054, 0xfe0005, 0xfe9aa8, 0xa41e92, 0xc22897, 0xf16eba, 0xf1a891
        }, {
            0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd, 0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0x97ffcc
        }, {
            0x97ffcc, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0xd898fd, 0x7b32d6, 0x9240f9, 0xa55dff, 0x5dffde, 0x09b274, 0x0ecc94, 0x24dcc4, 0x97ffcc
        }
    };
    /**
     * There are six values per row, one for each face of STRIP_GRANDSTAND. Rows 2 and 3 are equal,
     * and row 0 differs from them only at index 1.
     */
    public static final int[][] COLOR_GRANDSTAND = {
        {
            0xa28bf8, 0xa28bf8, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2
        }, {
            0xf38069, 0xf38069, 0xe75039, 0xf58c4e, 0x9f1103, 0x9f1103
        }, {
            0xa28bf8, 0x8476c9, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2
        }, {
            0xa28bf8, 0x8476c9, 0x795edd, 0xac75f7, 0x491392, 0x4c30b2
        }
    };
    /**
     * There are 14 values per row, matching the 14 quads of STRIP_DOOR, and rows 0, 2 and 3 are
     * identical.
     */
    public static final int[][] COLOR_DOOR = {
        {
            0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f, 0x9fff81, 0x9fff81
        }, {
            0x8eb3ff, 0x8c5cff, 0x8c5cff, 0x8c5cff, 0x5c09e8, 0x8c5cff, 0x8c5cff, 0x8c5cff, 0x5c09e8, 0x4c00b3, 0x5c09e8, 0x5c09e8, 0x8eb3ff, 0x8eb3ff
        }, {
            0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f, 0x9fff81, 0x9fff81
        }, {
            0x9fff81, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x54ff84, 0x54ff84, 0x54ff84, 0x19cb5f, 0x099a4b, 0x19cb5f, 0x19cb5f, 0x9fff81, 0x9fff81
        }
    };
    /**
     * There are ten values, one for each STRIP_FINISH face. The first two values are equal and
     * belong to the two poles. The remaining eight cover the flag cells, alternating so that no
     * two neighbouring cells, side by side or one above the other, share a value.
     */
    public static final int[] COLOR_FINISH = {
        0x523203, 0x523203, 0x000000, 0xffffff, 0xffffff, 0x000000, 0x000000, 0xffffff, 0xffffff, 0x000000,};
    /**
     * There is one value per place, in the same order as levelBG.
     */
    public static final int[] MAP_COLOR = {
        0x5C7A7A, 0xA8F6FF, 0x5E1F82, 0x9EB1D1
    };
    //3D模型中点集
    public static final int[][] VERTEX_CUBE1 = {
        {
            40, 200, 40
        }, {
            40, 200, -40
        }, {
            -40, 200, -40
        }, {
            -40, 200, 40
        }, {
            33, 65, 33
        }, {
            33, 65, -33
        }, {
            -33, 65, -33
        }, {
            -33, 65, 33
        }, {
            32, 40, 32
        }, {
            32, 40, -32
        }, {
            -32, 40, -32
        }, {
            -32, 40, 32
        }, {
            30, 0, 30
        }, {
            30, 0, -30
        }, {
            -30, 0, -30
        }, {
            -30, 0, 30
        }
    };
    /**
     * VERTEX_CUBE1 above and this list each hold 16 points as four square rings of four, listed
     * from top to bottom. Each ring follows the corner order (+x,+z), (+x,-z), (-x,-z), (-x,+z),
     * so a point's index is 4 * ring + corner. Here the rings sit at y 200, 160, 135 and 0 with
     * half widths 40, 38, 36 and 30. VERTEX_CUBE1 uses y 200, 65, 40, 0 and half widths 40, 33,
     * 32, 30.
     */
    public static final int[][] VERTEX_CUBE2 = {
        {
            40, 200, 40
        }, {
            40, 200, -40
        }, {
            -40, 200, -40
        }, {
            -40, 200, 40
        }, {
            38, 160, 38
        }, {
            38, 160, -38
        }, {
            -38, 160, -38
        }, {
            -38, 160, 38
        }, {
            36, 135, 36
        }, {
            36, 135, -36
        }, {
            -36, 135, -36
        }, {
            -36, 135, 36
        }, {
            30, 0, 30
        }, {
            30, 0, -30
        }, {
            -30, 0, -30
        }, {
            -30, 0, 30
        }
    };
    /**
     * This list holds fourteen quads of point indexes. Face 0 is the top ring 0..3; faces 1..4,
     * 5..8 and 9..12 are the four sides between rings 0-1, 1-2 and 2-3; and face 13 is the bottom
     * ring 12..15. Any point list used with it must keep 16 points in that ring order; for
     * example, face 5, (5, 9, 10, 6), joins corners 1 and 2 of rings 1 and 2.
     */
    public static final int[][] STRIP_CUBE = {
        {
            0, 1, 2, 3
        }, {
            1, 5, 6, 2
        }, {
            2, 6, 7, 3
        }, {
            3, 7, 4, 0
        }, {
            0, 4, 5, 1
        }, {
            5, 9, 10, 6
        }, {
            6, 10, 11, 7
        }, {
            7, 11, 8, 4
        }, {
            4, 8, 9, 5
        }, {
            9, 13, 14, 10
        }, {
            10, 14, 15, 11
        }, {
            11, 15, 12, 8
        }, {
            8, 12, 13, 9
        }, {
            12, 13, 14, 15
        }
    };
    /**
     * Points 0..7 form an outer box with x ±65, z ±75 and y 0..110. Points 8..15 form an inner box
     * with x ±40, the same z span and y 0..70. Each box lists its top four points and then its
     * bottom four, in the corner order used by the cube lists.
     */
    public static final int[][] VERTEX_DOOR = {
        {
            65, 110, 75
        }, {
            65, 110, -75
        }, {
            -65, 110, -75
        }, {
            -65, 110, 75
        }, {
            65, 0, 75
        }, {
            65, 0, -75
        }, {
            -65, 0, -75
        }, {
            -65, 0, 75
        }, {
            40, 70, 75
        }, {
            40, 70, -75
        }, {
            -40, 70, -75
        }, {
            -40, 70, 75
        }, {
            40, 0, 75
        }, {
            40, 0, -75
        }, {
            -40, 0, -75
        }, {
            -40, 0, 75
        }
    };
    /**
     * The fourteen quads cover the door as follows. Each end face, at z = -75 and z = +75, is
     * split into three quads around the opening: two jambs and the part above. The opening has a
     * ceiling at y 70 and two walls at x ±40. The solid parts on each side get a floor quad, and
     * the outer box adds its top and its two x-facing sides.
     */
    public static final int[][] STRIP_DOOR = {
        {
            0, 1, 2, 3
        }, {
            1, 5, 13, 9
        }, {
            1, 9, 10, 2
        }, {
            10, 14, 6, 2
        }, {
            2, 6, 3, 7
        }, {
            3, 7, 15, 11
        }, {
            3, 11, 8, 0
        }, {
            8, 12, 4, 0
        }, {
            0, 4, 5, 1
        }, {
            8, 9, 10, 11
        }, {
            8, 12, 13, 9
        }, {
            10, 14, 15, 11
        }, {
            4, 5, 13, 12
        }, {
            15, 14, 6, 7
        }
    };
    /**
     * Points 0 and 1 are the feet of the flag edges at x ±45. Points 2..16 form a 5 by 3 grid at x
     * 45, 22, 0, -22, -45 and y 64, 84, 104, where a point's index is 2 + 5 * row + column. Points
     * 17..20 are the outer corners of the poles at x ±48.
     */
    public static final int[][] VERTEX_FINISH = {
        {
            45, 0, 0
        }, {
            -45, 0, 0
        }, {
            45, 64, 0
        }, {
            22, 64, 0
        }, {
            0, 64, 0
        }, {
            -22, 64, 0
        }, {
            -45, 64, 0
        }, {
            45, 84, 0
        }, {
            22, 84, 0
        }, {
            0, 84, 0
        }, {
            -22, 84, 0
        }, {
            -45, 84, 0
        }, {
            45, 104, 0
        }, {
            22, 104, 0
        }, {
            0, 104, 0
        }, {
            -22, 104, 0
        }, {
            -45, 104, 0
        }, {
            48, 0, 0
        }, {
            48, 104, 0
        }, {
            -48, 104, 0
        }, {
            -48, 0, 0
        }
    };
    /**
     * Faces 0 and 1 are the poles, running from x ±45 out to ±48 and from the ground up to y 104.
     * Faces 2..9 are the eight grid cells, two rows by four columns, taken column by column from x
     * 45 towards -45, with the lower cell first.
     */
    public static final int[][] STRIP_FINISH = {
        {
            0, 17, 18, 12
        }, {
            20, 1, 16, 19
        }, {
            2, 7, 8, 3
        }, {
            7, 12, 13, 8
        }, {
            3, 8, 9, 4
        }, {
            8, 13, 14, 9
        }, {
            4, 9, 10, 5
        }, {
            9, 14, 15, 10
        }, {
            5, 10, 11, 6
        }, {
            10, 15, 16, 11
        }
    };
    /**
     * Points 0 and 7 are the centres of the top face (y 240) and the bottom face (y 0). Points
     * 1..6 and 8..13 are the six corners of each, forming a hexagon of radius 80. Corner 2 sits at
     * (80, 0) and its neighbours at x ±40, z ±69, where 69 is 80 * sin 60° truncated from 69.28.
     * Bottom corner k + 7 lies straight below top corner k.
     */
    public static final int[][] VERTEX_PRISM = {
        {
            0, 240, 0
        }, {
            40, 240, 69
        }, {
            80, 240, 0
        }, {
            40, 240, -69
        }, {
            -40, 240, -69
        }, {
            -80, 240, 0
        }, {
            -40, 240, 69
        }, {
            0, 0, 0
        }, {
            40, 0, 69
        }, {
            80, 0, 0
        }, {
            40, 0, -69
        }, {
            -40, 0, -69
        }, {
            -80, 0, 0
        }, {
            -40, 0, 69
        }
    };
    /**
     * There are twelve quads. Faces 0..2 cover the top hexagon, each joining centre 0 with three
     * consecutive corners. Faces 3..5 do the same for the bottom from centre 7, with the corners
     * listed in the opposite direction. Faces 6..11 are the sides (k, k + 7, k + 8, k + 1) for k =
     * 1..6, and the last one wraps round to (6, 13, 8, 1).
     */
    public static final int[][] STRIP_PRISM = {
        {
            0, 1, 2, 3
        }, {
            0, 3, 4, 5
        }, {
            0, 5, 6, 1
        }, {
            7, 10, 9, 8
        }, {
            7, 12, 11, 10
        }, {
            7, 8, 13, 12
        }, {
            1, 8, 9, 2
        }, {
            2, 9, 10, 3
        }, {
            3, 10, 11, 4
        }, {
            4, 11, 12, 5
        }, {
            5, 12, 13, 6
        }, {
            6, 13, 8, 1
        }
    };
    /**
     * The grandstand is a sloped block 80 wide in x and 160 deep in z. Its top edge runs from y 80
     * at z = +80 down to y 20 at z = -80, over a flat base at y 0 formed by points 4..7.
     */
    public static final int[][] VERTEX_GRANDSTAND = {
        {
            40, 80, 80
        }, {
            40, 20, -80
        }, {
            -40, 20, -80
        }, {
            -40, 80, 80
        }, {
            40, 0, 80
        }, {
            40, 0, -80
        }, {
            -40, 0, -80
        }, {
            -40, 0, 80
        }
    };
    /**
     * There are six quads: the sloped top, the base, the back at z = -80, the front at z = +80,
     * and the two sides at x ±40. Each COLOR_GRANDSTAND row gives one value per face, in this
     * order.
     */
    public static final int[][] STRIP_GRANDSTAND = {
        {
            0, 1, 2, 3
        }, {
            4, 7, 6, 5
        }, {
            1, 5, 6, 2
        }, {
            2, 6, 7, 3
        }, {
            0, 3, 7, 4
        }, {
            0, 4, 5, 1
        }
    };
    /**
     * This is one upright triangle with a 10-wide base at y 0 and its apex 20 above.
     * STRIP_TRIANGLE lists its three points as its only face.
     */
    public static final int[][] VERTEX_TRIANGLE = {
        {
            -5, 0, 0
        }, {
            5, 0, 0
        }, {
            0, 20, 0
        }
    };
    public static final int[][] STRIP_TRIANGLE = {
        {
            0, 1, 2
        }
    };
    /**
     * This is an upright triangle with a 16-wide base and a height of 96. Its three points follow
     * the same order as VERTEX_TRIANGLE, so the single face (0, 1, 2) of STRIP_TRIANGLE fits it as
     * well.
     */
    public static final int[][] VERTEX_CAR = {
        {
            -8, 0, 0
        }, {
            8, 0, 0
        }, {
            0, 96, 0
        }
    };
    /**
     * These are seven percentages in falling order. Index k links the suffixes of the racer ACTOR_
     * ids and the ACTION_banana ids; for example, k = 5 is 20, ACTOR_boy_20 is 7 + 5 = 12, and
     * ACTION_banana_banana_20 is 5.
     */
    public static final int[] SCALE = {
        100, 90, 80, 65, 40, 20, 10
    };
    public static final int SHOW_Baluster = 0;
    public static final int balusterL = 40;
    public static final int balusterH = 30;
    public static final int nbPaintSection = 10;
    public static final int SMS_SCORE_WIN = 3;
    public static final int SMS_GOLD = 50000;
}
