/*
 * Runs an Android touch racing game as one state machine whose data lives in static fields shared
 * with the rest of the program. Construction loads the shared UI and effect animations, digit and
 * bar images and sounds. It then asks OpenFeint for the signed-in user so UserFile can load that
 * player's progress, and that check picks the first real state. Menu screens use the sub-state
 * cycle to play a button animation before moving on. Race screens hand simulation and drawing to
 * the Scene singleton. The result screen turns the race outcome fields into gold, records,
 * unlocked levels and leaderboard points kept in UserFile.
 */
package telravan.framework.game.manager;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.openfeint.api.resource.CurrentUser;
import com.sf.manager.IAbstractManager;
import com.sf.manager.input.ConstInput;
import com.sf.manager.logic.IGameLogicManager;
import com.sf.utils.media.SoundStorage;
import com.sf.utils.resource.BitmapUtil;
import com.sf.utils.ui.Graphics;

import java.util.Vector;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.common.ConstSound;
import telravan.framework.game.common.Device;
import telravan.framework.game.common.GameUtil;
import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;
import telravan.framework.game.message.ConstUserMessage;
import telravan.framework.game.scene.Scene;
import telravan.framework.game.ui.GameUI;
import telravan.framework.ks.ActorKS;
import telravan.framework.ks.AnimationKS;
import telravan.framework.logo.LogoManager;
import telravan.framework.openfeint.ConstOpenFeint;
import telravan.framework.openfeint.OpenFeintUtil;
import telravan.framework.sm.SmUtil;

/**
 * Drives the game as a state machine. exec_logic and paint_logic are called once per frame. Every
 * state has an init_ method, run with open true on entry and open false on exit, a treat_ method
 * for input and timing, and a draw_ method. Most fields are static and are read and written from
 * other classes, so they describe one shared game session.
 */
public class GameLogicManager implements IGameLogicManager, ConstGame, UserConsts, Device, ConstSound, ConstInput, ConstUserMessage {
    /**
     * Start state given to switchState in initFirstTime. With the default -1 that call finds the
     * state unchanged and only resets showLoading, so check_user_login decides the first real
     * state.
     */
    public static int game_start_status = -1;
    /**
     * Holds STATE_CHAOS (-1) until the first switch. check_user_login enters STATE_SPLOGO only
     * while it is still -1, so a later login check never restarts the logo.
     */
    public static int curGameState = -1;
    public static final int STATE_CHAOS = -1;
    public static final int STATE_SPLOGO = 0;
    public static final int STATE_SOUNDSWITCH = 4;
    public static final int STATE_SPLASH = 5;
    public static final int STATE_AD_LOADING = 7;
    public static final int STATE_MENU_MAIN = 10;
    public static final int STATE_CHOOSE_CHARACTER = 11;
    public static final int STATE_CHOOSE_CONTINUE = 12;
    public static final int STATE_CHOOSE_PLACE = 13;
    public static final int STATE_CHOOSE_TRACK = 14;
    public static final int STATE_SHOW_PREVIEW = 16;
    public static final int STATE_SHOW_INTRO = 17;
    public static final int STATE_SHOW_END = 18;
    public static final int STATE_LOAD_RACE = 19;
    public static final int STATE_RACE = 20;
    public static final int STATE_SUBMENU = 21;
    public static final int STATE_OPTIONS = 40;
    public static final int STATE_HELP = 41;
    public static final int STATE_ABOUT = 42;
    public static final int STATE_RESULT = 30;
    public static final int STATE_UPGRADE = 31;
    public static final int STATE_VICTORY = 32;
    public static final int STATE_9TH_CITY_DASHBOARD = 100;
    public static final int STATE_SENDMSG = 90;
    public static final int STATE_QUIT_CONFIRM = 199;
    public static final int STATE_BACK_TO_MAIN_MENU_CONFIRM = 195;
    public static final int STATE_QUIT = 200;
    public static final int DEFAULT_SOUNDLEVEL = 3;
    /**
     * When false, exec_logic runs only treat_pause and paint_logic only draw_pause. pause_logic
     * clears it and resume_logic sets it again.
     */
    public static boolean flag_game_logic_active;
    /**
     * Most menu states step through these. NORMAL waits for a touch. CHANGING waits until
     * actor_now's animation reaches its end frame. OVER switches to next_state, or returns to
     * NORMAL in the same screen when next_state is negative.
     */
    public static final int SUB_STATE_NORMAL = 0;
    public static final int SUB_STATE_CHANGING = 1;
    public static final int SUB_STATE_OVER = 2;
    /**
     * Used here only for its logic box: its rectangles give hit areas and drawing anchors for the
     * current screen's labels, bars and numbers. Each screen reloads it with setActorID before
     * reading it.
     */
    public static ActorKS actor_layout;
    /**
     * Actor 15, action 0, centred. Drawn first by most screens as the backdrop behind actor_ui.
     */
    public static ActorKS actor_bg;
    public static ActorKS actor_ui;
    public static ActorKS actor_loading_bar;
    public static ActorKS actor_sp;
    public static ActorKS actor_sms;
    public static ActorKS actor_dialog;
    public static ActorKS actor_info;
    /**
     * The actor whose animation end moves CHANGING to OVER. Every CHANGING branch tests it for
     * null first, so a null here leaves the screen waiting in CHANGING.
     */
    public static ActorKS actor_now;
    public static ActorKS actor_welcome;
    public static ActorKS actor_newrecord;
    public static ActorKS actor_result;
    public static ActorKS actor_cup;
    public static ActorKS actor_pause;
    public static Vector<ActorKS> actor_list;
    private LogoManager sp;
    private IAbstractManager main_manager;
    public static long[] raceTime_lap;
    /**
     * Finish time of the last race, read by cal_race_result and draw_result. This class never
     * assigns it. It is compared with UserFile.modeA_finish_time to detect a new record.
     */
    public static long raceTime_finish;
    /**
     * Finishing position, 1 for first. The rank bonus is (8 - rank) * 100 * (racePlace + 1). For
     * example, rank 3 at place 1 gives 5 * 100 * 2 = 1000.
     */
    public static int level_rank;
    /**
     * Gold gathered during the race. cal_race_result adds it unchanged to level_result_all_bonus.
     */
    public static int level_gold;
    public static int level_rank_bonus;
    public static int level_record_bonus;
    public static int level_stun_bonus;
    /**
     * Count that cal_race_result multiplies by 50 * (racePlace + 1) for the stun bonus, but only
     * when levelPassed is true.
     */
    public static int level_stun;
    public static int level_result_all_bonus;
    public static int level_champion_counter[];
    /**
     * Chooses the win or lose animation and music, whether bonuses and unlocks are granted, and
     * where the result and upgrade screens lead.
     */
    public static boolean levelPassed;
    /**
     * Set by cal_race_result when the last level is passed. treat_result clears it again when it
     * routes to the ending text, so it only holds until that screen is left.
     */
    public static boolean gamePassed;
    /**
     * Number of frames each half of the blink in draw_pause lasts. With 8 the prompt is hidden for
     * 8 frames and shown for 8.
     */
    private int flash_rate;
    /**
     * Frame counter for the pause blink. init_pause sets it to 0 and draw_pause increments it once
     * per drawn frame.
     */
    private int tmp_ct;
    public static ActorKS actor_items[];
    /**
     * Size of actor_items. initState makes this many items visible and centred each time a state
     * opens.
     */
    public static int MAX_ITEM_NUM = 6;
    public static ActorKS actor_buttons[];
    public static int MAX_BUTTON_NUM = 6;
    public static AnimationKS ani_ui;
    public static AnimationKS ani_effect;
    public static AnimationKS ani_sp;
    /**
     * Wrapped description text per upgradable stat. initSystemParams allocates three rows to match
     * the three stats shown by init_upgrade.
     */
    public static String[][] promotion_text;
    public static String[] info_text;
    public static String[] dialog_text;
    public static String[] help_text;
    public static int pos_info_x, pos_info_y, pos_info_width, pos_info_height;
    /**
     * Centre x, top y and wrap width of the tip text drawn on the progress-reset confirmation.
     */
    public static int pos_tip_x, pos_tip_y, pos_tip_width;
    /**
     * Dialog text area taken from actor_dialog's first logic box. pos_dialog_line is the number of
     * text lines shown per page.
     */
    public static int pos_dialog_x, pos_dialog_y, pos_dialog_width, pos_dialog_height, pos_dialog_line;
    /**
     * Index of the current code/text pair in the dialog row. Entry dialog_index * 2 holds the
     * speaker code and entry dialog_index * 2 + 1 holds the text.
     */
    public static int dialog_index;
    /**
     * Page of the current dialog text. Each page shows pos_dialog_line wrapped lines.
     */
    public static int dialog_sub_index;
    /**
     * One of the SUB_STATE_ values. initState resets it to NORMAL each time a state opens.
     */
    public static int sub_status;
    public static int race_state;
    public static int race_sub_state;
    /**
     * First line of help_text drawn by draw_about. init_about sets it to 0 and this class does not
     * change it.
     */
    public static int help_index;
    /**
     * Number of about-text lines that fit the text box, computed as box height / 16.
     */
    public static int help_screen_length;
    /**
     * Frames spent in RACE_ST_START. It is set to 0 on entry and the race clock is reset when it
     * reaches 50.
     */
    public static int race_ct;
    /**
     * 0 means switches happen at once. 1 makes the next switchState defer itself. -1 means a
     * deferred switch is pending while the loading text is drawn. Trace: RACE_ST_END sets 1 and
     * calls switchState(STATE_RESULT), which stores the target and sets -1. The next paint draws
     * the loading text, and the next exec_logic repeats the switch, which now runs and sets 0.
     */
    public static int showLoading;
    /**
     * Target state kept while showLoading is -1. exec_logic hands it to switchState on the
     * following frame.
     */
    public static int tempNewState;
    /**
     * Sprite sheet cut up by drawBar. Rows 0 to 5 hold the fill pieces and rows 6 to 13 the frame
     * pieces.
     */
    public static Bitmap imgBar;
    public final static int BAR_L_W = 34, BAR_L_H = 15;
    public final static int BAR_S_W = 15, BAR_S_H = 8;
    public static boolean lap_passed[];
    /**
     * Race phases kept in race_state. No phase uses the value 3.
     */
    public static final int RACE_ST_WELCOME = 0;
    public static final int RACE_ST_DIALOG = 1;
    public static final int RACE_ST_START = 2;
    public static final int RACE_ST_END = 4;
    /**
     * State to open once the button animation ends. -1 makes OVER stay on the same screen, or, on
     * some screens, open an in-screen panel instead.
     */
    public static int next_state;
    /**
     * Highlighted or last touched entry of the current menu. initState resets it to -1 and many
     * init_ methods then set their own default.
     */
    public static int tmp_select_index;
    /**
     * Number of entries a screen draws. menu_amount_a is the number among them that can be chosen,
     * such as open places or tracks.
     */
    public static int menu_amount;
    public static int menu_amount_a;
    /**
     * show_y is the current top of the scrolling story text and end_y is where scrolling stops.
     */
    public static int end_y;
    public static int show_y;
    /**
     * Progress of race loading, 0 to 100. It rises by one per frame.
     */
    public static int loadPercent;
    /**
     * State that was current before the latest switch. Options, help and about go back to it, so
     * they return to whichever menu opened them.
     */
    public static int preGameState;
    /**
     * On the continue screen, true while the progress-reset confirmation is shown instead of the
     * menu.
     */
    public static boolean showTip;
    /**
     * Digit strip for drawFonts_Number and drawNumberArray, with glyphs NUMBER_WIDTH_A pixels
     * wide.
     */
    public static Bitmap imgNumber_A;
    public static Bitmap imgNumber_B;
    public final static int NUMBER_WIDTH_A = 8;
    public final static int NUMBER_HEIGHT_A = 11;
    public final static int NUMBER_WIDTH_B = 7;
    /**
     * Counts calls to exec_logic, paused frames included. draw_result uses it to blink the
     * new-record mark.
     */
    public static int app_ct;
    public static int pay_y;
    public static int tutorial_y;
    /**
     * Time the ad loading screen opened. treat_ad_loading measures whole seconds from it.
     */
    public static long timer_start;
    public static long timer_end;
    public static int frame_ct;

    /**
     * Sets the blink rate and counter, then runs init_on_create. That call does all loading and
     * may already switch state, so main_manager has to be stored first.
     */
    public GameLogicManager(IAbstractManager main_manager) {
        flash_rate = 8;
        tmp_ct = 0;
        this.main_manager = main_manager;
        init_on_create();
    }

    @Override
    public void destroy() {
        releaseRes();
    }

    private void releaseRes() {
        // Scene.instance exists only after a race has been loaded, so the release is skipped
        // before the first race.
        if (Scene.instance != null) {
            Scene.instance.release_scene();
        }
        ani_effect.releaseRes();
        ani_ui.releaseRes();
    }

    private void init_on_create() {
        // The flag is set before any state runs, so the first frames are not treated as paused.
        // curGameState is set to -1 so the login check below will open the logo screen.
        flag_game_logic_active = true;
        curGameState = -1;
        initFirstTime();
        check_user_login();
    }

    /**
     * Reads the OpenFeint user and loads the matching save. If OpenFeint throws, it retries every
     * 3000 ms. With no user, progress is loaded under the id "anonymity". With a user who differs
     * from the one loaded, the old save is exported, the new one imported and the game returns to
     * the main menu. With the same user nothing happens.
     */
    private void check_user_login() {
        CurrentUser current_user;
        try {
            current_user = OpenFeintUtil.getCurrentUser();
        } catch (Exception e) {
            Log.i("System", "***** OpenFeint is not ready! ******");
            // The Handler is tied to the calling thread's Looper, so each retry runs on that
            // thread, and each failed retry schedules the next one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    check_user_login();
                }
            }, 3000L);
            return;
        }
        if (current_user == null) {
            UserFile.user_id = "anonymity";
            UserFile.current_user = null;
            UserFile.importUserFile();
            // Only the first run, still in STATE_CHAOS, enters the logo. A later anonymous check
            // leaves the running screen alone.
            if (curGameState == -1) {
                switchState(STATE_SPLOGO);
            }
        } else {
            // When the ids are equal no branch runs, so a repeated check does not reload the save.
            if (UserFile.current_user != null) {
                if (!current_user.userID().equals(UserFile.current_user.userID())) {
                    // Runs while UserFile still holds the previous user, before user_login
                    // replaces current_user and user_id.
                    UserFile.exportUserFile();
                    user_login(current_user);
                    UserFile.importUserFile();
                    if (curGameState == -1) {
                        switchState(STATE_SPLOGO);
                    } else {
                        switchState(STATE_MENU_MAIN);
                    }
                }
            } else {
                user_login(current_user);
                UserFile.importUserFile();
                if (curGameState == -1) {
                    switchState(STATE_SPLOGO);
                }
            }
        }
    }

    /**
     * Copies the user into UserFile and takes user_id from it. importUserFile is called after this
     * in both paths, so it sees the new id.
     */
    private void user_login(CurrentUser current_user) {
        UserFile.current_user = current_user;
        UserFile.user_id = UserFile.current_user.userID();
    }

    /**
     * Order matters. Sound and both animations are loaded before any ActorKS is built on ani_ui,
     * and all actors exist before switchState lets an init_ method touch them.
     */
    private void initFirstTime() {
        initSystemParams();
        init_sound();
        ani_ui = AnimationKS.getAnimation("ui");
        ani_ui.loadActorData(null);
        ani_effect = AnimationKS.getAnimation("effect");
        ani_effect.loadActorData(null);
        imgNumber_A = BitmapUtil.createImage(main_manager.getMain_app(), "number_A.png");
        imgNumber_B = BitmapUtil.createImage(main_manager.getMain_app(), "number_B.png");
        imgBar = BitmapUtil.createImage(this.main_manager.getMain_app(), "xingneng.png");
        actor_layout = new ActorKS(ani_ui);
        actor_layout.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
        // The background uses actor 15 of the UI animation and keeps action 0 throughout.
        actor_bg = new ActorKS(ani_ui, 15);
        actor_bg.setAction(0);
        actor_bg.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
        actor_ui = new ActorKS(ani_ui);
        actor_loading_bar = new ActorKS(ani_ui);
        actor_list = new Vector<ActorKS>();
        actor_items = new ActorKS[MAX_ITEM_NUM];
        for (int i = 0; i < MAX_ITEM_NUM; i++) {
            actor_items[i] = new ActorKS(ani_ui);
            actor_items[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
        }
        actor_buttons = new ActorKS[MAX_BUTTON_NUM];
        for (int i = 0; i < MAX_BUTTON_NUM; i++) {
            // Every button slot shares actor 16. States pick a button by action number only,
            // except the story screens, which set actor 16 again.
            actor_buttons[i] = new ActorKS(ani_ui);
            actor_buttons[i].setActorID(16);
            actor_buttons[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
        }
        switchState(GameLogicManager.game_start_status);
    }

    /**
     * Resets counters and text layout values for a new session. The three-element arrays match the
     * three lap flags and three upgrade stats.
     */
    private void initSystemParams() {
        race_ct = 0;
        app_ct = 0;
        showTip = false;
        showLoading = 0;
        promotion_text = new String[3][];
        lap_passed = new boolean[3];
        race_state = RACE_ST_WELCOME;
        pos_tip_x = VIEWPORT_CENTER_X;
        pos_tip_y = 150;
        pos_tip_width = 456;
        pos_dialog_line = 2;
    }

    public static final boolean is_game_logic_active() {
        return flag_game_logic_active;
    }

    /**
     * Called from outside when the app pauses and from treat_race for the in-race pause button.
     * The pause start is stored only while the race clock runs (RACE_ST_START), matching the
     * condition resume_logic uses to subtract it. Keys are cleared so a key held at pause time is
     * not read after resume.
     */
    @Override
    public void pause_logic() {
        flag_game_logic_active = false;
        if (Scene.instance != null) {
            if (curGameState == STATE_RACE) {
                if (race_state == RACE_ST_START) {
                    Scene.instance.pause_time_start = System.currentTimeMillis();
                }
            }
        }
        main_manager.getKeyInputManager().clearKey();
        main_manager.getSoundManager().pause_sound_bg();
        // Resets the blink counter and shows the pause ad. The current state is not left, so
        // resuming continues that state where it stopped.
        init_pause(true);
    }

    /**
     * Adds the paused span to pause_time_passed under the same condition pause_logic used to store
     * its start, and sets the start back to 0, the value init_submenu checks for.
     */
    @Override
    public void resume_logic() {
        flag_game_logic_active = true;
        if (Scene.instance != null) {
            if (curGameState == STATE_RACE) {
                if (race_state == RACE_ST_START) {
                    Scene.instance.pause_time_passed += System.currentTimeMillis() - Scene.instance.pause_time_start;
                    Scene.instance.pause_time_start = 0;
                }
            }
        }
        main_manager.getSoundManager().resume_sound_bg();
    }

    /**
     * While paused, only touch-to-resume is processed. app_ct still increments.
     */
    @Override
    public void exec_logic() {
        if (is_game_logic_active()) {
            // A pending deferred switch is carried out first, and no state logic runs on that
            // frame.
            if (showLoading == -1) {
                switchState(tempNewState);
            } else {
                switch (curGameState) {
                    case STATE_SPLOGO:
                        treat_sp_logo();
                        break;
                    case STATE_AD_LOADING:
                        treat_ad_loading();
                        break;
                    case STATE_SOUNDSWITCH:
                        treat_sound_switch();
                        break;
                    case STATE_SPLASH:
                        treat_splash();
                        break;
                    case STATE_MENU_MAIN:
                        treat_main_menu();
                        break;
                    case STATE_CHOOSE_CHARACTER:
                        treat_choose_character();
                        break;
                    case STATE_CHOOSE_CONTINUE:
                        treat_choose_continue();
                        break;
                    case STATE_CHOOSE_PLACE:
                        treat_choose_place();
                        break;
                    case STATE_CHOOSE_TRACK:
                        treat_choose_track();
                        break;
                    case STATE_OPTIONS:
                        treat_option();
                        break;
                    case STATE_HELP:
                        treat_help();
                        break;
                    case STATE_ABOUT:
                        treat_about();
                        break;
                    case STATE_SUBMENU:
                        treat_submenu();
                        break;
                    case STATE_SHOW_PREVIEW:
                        treat_show_preview();
                        break;
                    case STATE_SHOW_INTRO:
                        treat_show_intro();
                        break;
                    case STATE_SHOW_END:
                        treat_show_end();
                        break;
                    case STATE_LOAD_RACE:
                        treat_load_race();
                        break;
                    case STATE_RACE:
                        treat_race();
                        break;
                    case STATE_UPGRADE:
                        treat_upgrade();
                        break;
                    case STATE_QUIT_CONFIRM:
                        treat_quit_confirm();
                        break;
                    case STATE_BACK_TO_MAIN_MENU_CONFIRM:
                        treat_back_to_main_menu_confirm();
                        break;
                    case STATE_QUIT:
                        treat_quit();
                        break;
                    case STATE_RESULT:
                        treat_result();
                        break;
                    case STATE_VICTORY:
                        treat_victory();
                        break;
                    default:
                        break;
                }
            }
        } else {
            treat_pause();
        }
        // Counts every call, paused or not. draw_result blinks from it.
        app_ct++;
    }

    /**
     * When showLoading is 0 or -1 the switch runs now: the old state's init_ closes, the new
     * state's init_ opens, then preGameState and curGameState are updated. Asking for the current
     * state only resets showLoading. When showLoading is 1 the target is stored and the switch
     * waits one frame so the loading text can be drawn.
     */
    public void switchState(int newState) {
        if (showLoading == 0 || showLoading == -1) {
            if (newState != curGameState) {
                System.out.println("current state:" + curGameState + " --> new state:" + newState);
                // Close runs before open, and initState skips negative states, so leaving
                // STATE_CHAOS only opens the new state.
                initState(curGameState, false);
                initState(newState, true);
                // Both init_ calls above run while curGameState still names the old state.
                // init_race relies on this to set up only when arriving from STATE_LOAD_RACE.
                preGameState = curGameState;
                curGameState = newState;
                showLoading = 0;
            } else {
                showLoading = 0;
            }
        } else {
            showLoading = -1;
            tempNewState = newState;
        }
    }

    /**
     * Every opened state first gets the shared reset below, then its own init_. States without a
     * case, such as STATE_SENDMSG or STATE_9TH_CITY_DASHBOARD, get only the reset. Negative states
     * are skipped entirely.
     */
    private void initState(int state, boolean open) {
        if (state >= 0) {
            if (open) {
                // Clearing actor_now and next_state keeps a previous screen's pending animation or
                // target from carrying over. Visibility is restored because init_upgrade hides
                // some items.
                actor_now = null;
                next_state = -1;
                tmp_select_index = -1;
                sub_status = SUB_STATE_NORMAL;
                for (int i = 0; i < MAX_ITEM_NUM; i++) {
                    actor_items[i].visible = true;
                    actor_items[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
                }
                for (int i = 0; i < MAX_BUTTON_NUM; i++) {
                    actor_buttons[i].visible = true;
                    actor_buttons[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
                }
            }
            switch (state) {
                case STATE_SPLOGO:
                    init_sp_logo(open);
                    break;
                case STATE_AD_LOADING:
                    init_ad_loading(open);
                    break;
                case STATE_SOUNDSWITCH:
                    init_sound_switch(open);
                    break;
                case STATE_SPLASH:
                    init_splash(open);
                    break;
                case STATE_MENU_MAIN:
                    init_main_menu(open);
                    break;
                case STATE_CHOOSE_CHARACTER:
                    init_choose_character(open);
                    break;
                case STATE_CHOOSE_CONTINUE:
                    init_choose_continue(open);
                    break;
                case STATE_CHOOSE_PLACE:
                    init_choose_place(open);
                    break;
                case STATE_CHOOSE_TRACK:
                    init_choose_track(open);
                    break;
                case STATE_OPTIONS:
                    init_option(open);
                    break;
                case STATE_HELP:
                    init_help(open);
                    break;
                case STATE_ABOUT:
                    init_about(open);
                    break;
                case STATE_SUBMENU:
                    init_submenu(open);
                    break;
                case STATE_SHOW_PREVIEW:
                    init_show_preview(open);
                    break;
                case STATE_SHOW_INTRO:
                    init_show_intro(open);
                    break;
                case STATE_SHOW_END:
                    init_show_end(open);
                    break;
                case STATE_LOAD_RACE:
                    init_load_race(open);
                    break;
                case STATE_RACE:
                    init_race(open);
                    break;
                case STATE_UPGRADE:
                    init_upgrade(open);
                    break;
                case STATE_QUIT_CONFIRM:
                    init_quit_confirm(open);
                    break;
                case STATE_BACK_TO_MAIN_MENU_CONFIRM:
                    init_back_to_main_menu_confirm(open);
                    break;
                case STATE_QUIT:
                    init_quit(open);
                    break;
                case STATE_RESULT:
                    init_result(open);
                    break;
                case STATE_VICTORY:
                    init_victory(open);
                    break;
            }
        }
    }

    @Override
    public void paint_logic(Graphics g) {
        if (is_game_logic_active()) {
            // A deferred switch is pending. The screen is filled black with white loading text at
            // y 290, anchor 17, instead of any state's drawing.
            if (showLoading == -1) {
                g.setColor(0x000000);
                g.fillRect(0.0F, 0.0F, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
                g.setColor(0xFFFFFF);
                g.drawString("载入中...请稍候", VIEWPORT_CENTER_X, 290, 17);
            } else {
                switch (curGameState) {
                    case STATE_SPLOGO:
                        draw_sp_logo(g);
                        break;
                    case STATE_AD_LOADING:
                        draw_ad_loading(g);
                        break;
                    case STATE_SOUNDSWITCH:
                        draw_sound_switch(g);
                        break;
                    case STATE_SPLASH:
                        draw_splash(g);
                        break;
                    case STATE_MENU_MAIN:
                        draw_main_menu(g);
                        break;
                    case STATE_CHOOSE_CHARACTER:
                        draw_choose_character(g);
                        break;
                    case STATE_CHOOSE_CONTINUE:
                        draw_choose_continue(g);
                        break;
                    case STATE_CHOOSE_PLACE:
                        draw_choose_place(g);
                        break;
                    case STATE_CHOOSE_TRACK:
                        draw_choose_track(g);
                        break;
                    case STATE_OPTIONS:
                        draw_option(g);
                        break;
                    case STATE_HELP:
                        draw_help(g);
                        break;
                    case STATE_ABOUT:
                        draw_about(g);
                        break;
                    case STATE_SUBMENU:
                        draw_submenu(g);
                        break;
                    case STATE_SHOW_PREVIEW:
                    // All three story screens share draw_show, since they differ only in text and
                    // target state.
                    case STATE_SHOW_END:
                    case STATE_SHOW_INTRO:
                        draw_show(g);
                        break;
                    case STATE_LOAD_RACE:
                        draw_load_race(g);
                        break;
                    case STATE_RACE:
                        draw_race(g);
                        break;
                    case STATE_UPGRADE:
                        draw_upgrade(g);
                        break;
                    case STATE_QUIT_CONFIRM:
                        draw_quit_confirm(g);
                        break;
                    case STATE_BACK_TO_MAIN_MENU_CONFIRM:
                        draw_back_to_main_menu_confirm(g);
                        break;
                    case STATE_QUIT:
                        draw_quit(g);
                        break;
                    case STATE_RESULT:
                        draw_result(g);
                        break;
                    case STATE_VICTORY:
                        draw_victory(g);
                        break;
                }
            }
        } else {
            draw_pause(g);
        }
    }

    /**
     * Runs on both open and close, so a fresh LogoManager is built each time.
     */
    private void init_sp_logo(boolean open) {
        sp = new LogoManager(main_manager.getMain_app());
    }

    /**
     * Advances the logo each frame until it reports finished, then moves to the sound choice.
     */
    private void treat_sp_logo() {
        if (sp.isFinished()) {
            switchState(STATE_SOUNDSWITCH);
        } else {
            sp.treat_logo();
        }
    }

    private void draw_sp_logo(Graphics g) {
        sp.draw_logo(g);
    }

    /**
     * Shows actor 0 action 0. actor_items[0] gets the same actor so it can play the yes/no press
     * animations.
     */
    private void init_sound_switch(boolean open) {
        if (open) {
            actor_ui.setActorID(0);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(0);
        }
    }

    /**
     * Box 0 turns music and effects on and box 1 turns both off. Each plays a press animation on
     * actor_items[0] before moving to the ad loading screen. The select sound plays only for box
     * 0, after sound is turned on.
     */
    private void treat_sound_switch() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index == 0) {
                        main_manager.getSoundManager().setMute_sound_bg(false);
                        main_manager.getSoundManager().setMute_sound_eff(false);
                        play_select_sound_eff();
                        actor_items[0].setAction(2);
                        actor_now = actor_items[0];
                        next_state = STATE_AD_LOADING;
                        sub_status = SUB_STATE_CHANGING;
                    } else if (index == 1) {
                        main_manager.getSoundManager().setMute_sound_bg(true);
                        main_manager.getSoundManager().setMute_sound_eff(true);
                        actor_items[0].setAction(3);
                        actor_now = actor_items[0];
                        next_state = STATE_AD_LOADING;
                        sub_status = SUB_STATE_CHANGING;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null) {
                    // Two stages: first the press animation ends, then actor_ui plays action 1 as
                    // the closing animation, and only its end leads to OVER.
                    if (actor_now == actor_items[0] && actor_now.isEndFrame()) {
                        actor_ui.setAction(1);
                        actor_now = actor_ui;
                    } else if (actor_now == actor_ui && actor_now.isEndFrame()) {
                        sub_status = SUB_STATE_OVER;
                    }
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    private void draw_sound_switch(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        // actor_ui is drawn above already, so it is not drawn a second time once it becomes
        // actor_now.
        if (actor_now != null && actor_now != actor_ui) {
            actor_now.display(g);
        }
    }

    private void init_ad_loading(boolean open) {
        if (open) {
            actor_loading_bar.setActorID(3);
            actor_loading_bar.setAction(0);
            actor_loading_bar.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            // Starts the ad request and the 15-second timer.
            SmUtil.getInstance().query_show_ad(-1);
            timer_start = System.currentTimeMillis();
        }
    }

    /**
     * Whole seconds since opening. The bar frame is frames * sec / 15: with 30 frames and sec 7 it
     * shows frame 14. At 16 seconds the ad is hidden and the splash opens.
     */
    private void treat_ad_loading() {
        int sec = (int) ((System.currentTimeMillis() - timer_start) / 1000);
        if (sec > 15) {
            SmUtil.getInstance().query_hide_ad();
            switchState(STATE_SPLASH);
        } else {
            actor_loading_bar.setDifFrame(actor_loading_bar.getFramesCount() * sec / 15);
        }
    }

    private void draw_ad_loading(Graphics g) {
        actor_bg.display(g);
        actor_loading_bar.display(g);
    }

    private void init_splash(boolean open) {
        if (open) {
            // Splash is actor 1. Any touch leaves it for the main menu.
            actor_ui.setActorID(1);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
        }
    }

    private void treat_splash() {
        if (main_manager.getTouchInputManager().isTouch()) {
            switchState(STATE_MENU_MAIN);
        }
    }

    private void draw_splash(Graphics g) {
        actor_ui.display(g);
    }

    /**
     * Five entries. Opening the main menu releases any race scene, so the menu frees race data
     * when reached from a race or a result screen.
     */
    private void init_main_menu(boolean open) {
        if (open) {
            menu_amount = 5;
            actor_ui.setActorID(2);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(2);
            actor_items[0].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            // loop is off so the press animation stops at its end frame, which the CHANGING check
            // needs.
            actor_items[0].loop = false;
            if (Scene.instance != null) {
                Scene.instance.release_scene();
            }
            main_manager.getSoundManager().play_sound_bg("title");
        }
    }

    private void treat_main_menu() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                // The key tested with 524288 opens the quit confirmation at once, with no
                // animation.
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(STATE_QUIT_CONFIRM);
                } else if (main_manager.getTouchInputManager().isPoint()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index >= 0) {
                        tmp_select_index = index;
                        switch (tmp_select_index) {
                            case 0:
                                // A negative UserFile.character means no character was ever
                                // chosen. Character 0 is then set and the opening story plays
                                // before the character screen.
                                if (UserFile.character >= 0) {
                                    next_state = STATE_CHOOSE_CHARACTER;
                                } else {
                                    UserFile.character = 0;
                                    next_state = STATE_SHOW_PREVIEW;
                                }
                                break;
                            case 1:
                                next_state = STATE_OPTIONS;
                                break;
                            case 2:
                                next_state = STATE_HELP;
                                break;
                            case 3:
                                next_state = STATE_ABOUT;
                                break;
                            case 4:
                                next_state = STATE_QUIT_CONFIRM;
                                break;
                        }
                        play_select_sound_eff();
                        // Touch box 5 has no target state, so next_state stays -1. After its
                        // animation the menu returns to NORMAL and opens the OpenFeint dashboard.
                        if (tmp_select_index == 5) {
                            actor_items[0].setAction(13);
                        } else {
                            // Boxes 0 to 4 play actions 1 to 5. Box 5 plays action 13.
                            actor_items[0].setAction(tmp_select_index + 1);
                        }
                        actor_now = actor_items[0];
                        sub_status = SUB_STATE_CHANGING;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                } else {
                    sub_status = SUB_STATE_NORMAL;
                    actor_now = null;
                    if (tmp_select_index == 5) {
                        OpenFeintUtil.goDashboard();
                    }
                }
                break;
        }
    }

    /**
     * The press animation is drawn over the menu only while it plays, in CHANGING and OVER.
     */
    private void draw_main_menu(Graphics g) {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                actor_ui.display(g);
                break;
            case SUB_STATE_CHANGING:
            case SUB_STATE_OVER:
                actor_ui.display(g);
                if (actor_now != null) {
                    actor_now.display(g);
                }
                break;
        }
    }

    /**
     * Resets place, track and level to 0 so the continue screen starts from the chosen character's
     * own progress. The highlight starts on the stored character, and actor_items[0] shows its
     * portrait as action character + 1.
     */
    private void init_choose_character(boolean open) {
        if (open) {
            UserFile.racePlace = 0;
            UserFile.raceTrack = 0;
            UserFile.currentLevel = 0;
            actor_ui.setActorID(9);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(9);
            actor_items[0].setAction(UserFile.character + 1);
            actor_items[0].loop = true;
            tmp_select_index = UserFile.character;
            actor_buttons[0].setAction(8);
            actor_buttons[1].setAction(10);
            actor_layout.setActorID(9);
            actor_layout.setAction(0);
            main_manager.getSoundManager().play_sound_bg("title");
        }
    }

    /**
     * A touch on a different portrait box only changes the highlight and UserFile.character. A
     * second touch on the highlighted one confirms it, like the confirm button (buttons[1]). The
     * confirm goes to the continue screen when the first level is open, which the intro sets, and
     * to the intro otherwise. buttons[0] goes back to the main menu.
     */
    private void treat_choose_character() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(STATE_MENU_MAIN);
                } else if (main_manager.getTouchInputManager().isPoint()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index >= 0) {
                        if (index == tmp_select_index) {
                            if (UserFile.level_open[UserFile.character][0]) {
                                next_state = STATE_CHOOSE_CONTINUE;
                            } else {
                                next_state = STATE_SHOW_INTRO;
                            }
                            sub_status = SUB_STATE_CHANGING;
                            actor_buttons[1].setAction(11);
                            actor_now = actor_buttons[1];
                        } else {
                            tmp_select_index = index;
                            UserFile.character = tmp_select_index;
                            actor_items[0].setAction(UserFile.character + 1);
                        }
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(9);
                        actor_now = actor_buttons[0];
                        next_state = STATE_MENU_MAIN;
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[1].getLogicBox(0), true) >= 0) {
                        if (UserFile.level_open[UserFile.character][0]) {
                            next_state = STATE_CHOOSE_CONTINUE;
                        } else {
                            next_state = STATE_SHOW_INTRO;
                        }
                        sub_status = SUB_STATE_CHANGING;
                        actor_buttons[1].setAction(11);
                        actor_now = actor_buttons[1];
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    /**
     * Draws three stat bars at the layout's boxes 3 to 5. Each bar uses the current upgrade
     * level's value against the top level's value. Speed is mapped as (v - 180) * 2 / 3, so a
     * speed of 270 gives a 60-pixel bar. The third stat has 20 subtracted.
     */
    private void draw_choose_character(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_items[0].display(g);
        actor_buttons[0].display(g);
        actor_buttons[1].display(g);
        Rect r = getActorLogicRectByIndex(actor_layout, 3, false);
        drawBar(g, (LEVEL_SPD_MAX[UserFile.character][UserFile.level[UserFile.character][0]] - 180) * 2 / 3, (LEVEL_SPD_MAX[UserFile.character][LEVEL_SPD_MAX[UserFile.character].length - 1] - 180) * 2 / 3, r.left, r.top);
        r = getActorLogicRectByIndex(actor_layout, 4, false);
        drawBar(g, LEVEL_ACC[UserFile.character][UserFile.level[UserFile.character][1]], LEVEL_ACC[UserFile.character][LEVEL_ACC[UserFile.character].length - 1], r.left, r.top);
        r = getActorLogicRectByIndex(actor_layout, 5, false);
        drawBar(g, LEVEL_SEC[UserFile.character][UserFile.level[UserFile.character][2]] - 20, LEVEL_SEC[UserFile.character][LEVEL_SEC[UserFile.character].length - 1] - 20, r.left, r.top);
    }

    /**
     * Wraps STR_CLEAR to the tip width for the reset confirmation. buttons[0] and [1] are its
     * confirm and cancel, and buttons[2] is the back button of the normal menu.
     */
    private void init_choose_continue(boolean open) {
        if (open) {
            help_text = makeText(15, STR_CLEAR, pos_tip_width);
            menu_amount = 3;
            showTip = false;
            actor_ui.setActorID(7);
            actor_ui.setAction(3);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(7);
            actor_items[0].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].loop = false;
            actor_buttons[0].setAction(14);
            actor_buttons[1].setAction(16);
            actor_buttons[2].setAction(8);
            main_manager.getSoundManager().play_sound_bg("title");
        }
    }

    /**
     * While the tip is shown, confirm clears every dialog-seen flag and every open level of the
     * character, re-opens level 0, saves and returns to the main menu. Cancel animates and hides
     * the tip. The key tested with 524288 also hides it.
     */
    private void treat_choose_continue() {
        if (showTip) {
            switch (sub_status) {
                case SUB_STATE_NORMAL:
                    if (main_manager.getKeyInputManager().isPressed(524288)) {
                        showTip = false;
                        SmUtil.getInstance().query_hide_ad();
                    } else if (main_manager.getTouchInputManager().isTouch()) {
                        if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                            for (int i = 0; i < PLACE_AMOUNT; i++) {
                                UserFile.dialog[UserFile.character][i] = false;
                            }
                            for (int i = 0; i < LEVEL_AMOUNT; i++) {
                                UserFile.level_open[UserFile.character][i] = false;
                            }
                            UserFile.level_open[UserFile.character][0] = true;
                            UserFile.save_progress_info();
                            sub_status = SUB_STATE_CHANGING;
                            next_state = STATE_MENU_MAIN;
                            actor_buttons[0].setAction(15);
                            actor_now = actor_buttons[0];
                            play_select_sound_eff();
                        } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[1].getLogicBox(0), true) >= 0) {
                            sub_status = SUB_STATE_CHANGING;
                            next_state = -1;
                            actor_buttons[1].setAction(17);
                            actor_now = actor_buttons[1];
                            play_select_sound_eff();
                        }
                    }
                    break;
                case SUB_STATE_CHANGING:
                    if (actor_now != null && actor_now.isEndFrame()) {
                        sub_status = SUB_STATE_OVER;
                    }
                    break;
                case SUB_STATE_OVER:
                    if (next_state >= 0) {
                        switchState(next_state);
                    } else {
                        actor_buttons[1].setAction(16);
                        showTip = false;
                        sub_status = SUB_STATE_NORMAL;
                    }
                    // Runs on each OVER frame in tip mode, so the ad shown with the tip is hidden
                    // whichever button was used.
                    SmUtil.getInstance().query_hide_ad();
                    break;
            }
        } else {
            switch (sub_status) {
                case SUB_STATE_NORMAL:
                    if (main_manager.getKeyInputManager().isPressed(524288)) {
                        switchState(STATE_CHOOSE_CHARACTER);
                    } else if (main_manager.getTouchInputManager().isTouch()) {
                        int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                        if (index >= 0) {
                            tmp_select_index = index;
                            // Menu boxes 0 to 2 play actions 0 to 2 on actor_items[0].
                            actor_items[0].setAction(tmp_select_index + 0);
                            actor_now = actor_items[0];
                            switch (tmp_select_index) {
                                case 0:
                                    // Continues from the highest open level. With 5 levels open
                                    // and TRACK_AMOUNT 3 this gives level 4, place 1, track 1.
                                    UserFile.currentLevel = UserFile.getCharacterLevelOpenNum(UserFile.character) - 1;
                                    UserFile.racePlace = UserFile.currentLevel / TRACK_AMOUNT;
                                    UserFile.raceTrack = UserFile.currentLevel % TRACK_AMOUNT;
                                    sub_status = SUB_STATE_CHANGING;
                                    next_state = STATE_CHOOSE_PLACE;
                                    break;
                                case 1:
                                    sub_status = SUB_STATE_CHANGING;
                                    next_state = STATE_UPGRADE;
                                    break;
                                case 2:
                                    sub_status = SUB_STATE_CHANGING;
                                    // No target state: at OVER the screen stays and shows the
                                    // reset tip with an ad.
                                    next_state = -1;
                                    break;
                            }
                            play_select_sound_eff();
                        } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[2].getLogicBox(0), true) >= 0) {
                            actor_now = actor_buttons[2];
                            sub_status = SUB_STATE_CHANGING;
                            next_state = STATE_CHOOSE_CHARACTER;
                            play_select_sound_eff();
                        }
                    }
                    break;
                case SUB_STATE_CHANGING:
                    if (actor_now != null && actor_now.isEndFrame()) {
                        sub_status = SUB_STATE_OVER;
                    }
                    break;
                case SUB_STATE_OVER:
                    if (next_state >= 0) {
                        switchState(next_state);
                    } else {
                        sub_status = SUB_STATE_NORMAL;
                        showTip = true;
                        SmUtil.getInstance().query_show_ad(0);
                    }
                    break;
            }
        }
    }

    private void draw_choose_continue(Graphics g) {
        actor_bg.display(g);
        if (showTip) {
            g.getPaint().setAntiAlias(true);
            for (int i = 0; i < help_text.length; i++) {
                GameUtil.drawBorderString(g, help_text[i], pos_tip_x, pos_tip_y + i * 18, 0xFFFF00, 0x022441, 17);
            }
            g.getPaint().setAntiAlias(false);
            actor_buttons[0].display(g);
            actor_buttons[1].display(g);
        } else {
            actor_ui.display(g);
            switch (sub_status) {
                case SUB_STATE_CHANGING:
                case SUB_STATE_OVER:
                    // The press animation is drawn only for menu boxes, not for the back button,
                    // which is drawn below anyway.
                    if (actor_now == actor_items[0]) {
                        actor_items[0].display(g);
                    }
                    break;
            }
            actor_buttons[2].display(g);
        }
    }

    /**
     * Four places are drawn. menu_amount_a counts the places holding at least one open level: with
     * 5 levels open and TRACK_AMOUNT 3 it is (5 - 1) / 3 + 1 = 2. Open place i shows action i * 3
     * and locked places show i * 3 + 1.
     */
    private void init_choose_place(boolean open) {
        if (open) {
            actor_ui.setActorID(8);
            actor_ui.setAction(12);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            menu_amount = 4;
            UserFile.racePlace = UserFile.currentLevel / TRACK_AMOUNT;
            tmp_select_index = UserFile.racePlace;
            menu_amount_a = (UserFile.getCharacterLevelOpenNum(UserFile.character) - 1) / TRACK_AMOUNT + 1;
            for (int i = 0; i < menu_amount; i++) {
                actor_items[i].setActorID(8);
                actor_items[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
                int index = i * 3;
                if (i >= menu_amount_a) {
                    index++;
                }
                actor_items[i].setAction(index + 0);
            }
            actor_buttons[0].setAction(8);
            main_manager.getSoundManager().play_sound_bg("title");
        }
    }

    private void treat_choose_place() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(STATE_CHOOSE_CHARACTER);
                } else if (main_manager.getTouchInputManager().isTouch()) {
                    // Only open places are hit-tested. When the loop runs to the end, i equals
                    // menu_amount_a, which the back-button check below relies on.
                    int i = 0;
                    for (; i < menu_amount_a; i++) {
                        if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_items[i].getLogicBox(0), true) >= 0) {
                            tmp_select_index = i;
                            UserFile.racePlace = tmp_select_index;
                            // Action i * 3 + 2 is the press animation of place i. The place is
                            // stored before the track screen opens so that screen can pick its
                            // default track.
                            actor_items[tmp_select_index].setAction(i * 3 + 0 + 2);
                            actor_now = actor_items[tmp_select_index];
                            sub_status = SUB_STATE_CHANGING;
                            next_state = STATE_CHOOSE_TRACK;
                            play_select_sound_eff();
                            break;
                        }
                    }
                    // the back button is only checked when no place was touched
                    if (i >= menu_amount_a && getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(9);
                        actor_now = actor_buttons[0];
                        sub_status = SUB_STATE_CHANGING;
                        next_state = STATE_CHOOSE_CHARACTER;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    private void draw_choose_place(Graphics g) {
        actor_bg.display(g);
        // The background action is set again on every frame before drawing.
        actor_ui.setAction(12 + 0);
        actor_ui.display(g);
        for (int i = 0; i < menu_amount; i++) {
            actor_items[i].display(g);
        }
        actor_buttons[0].display(g);
    }

    /**
     * Keeps the track of currentLevel when the chosen place contains it, otherwise starts at track
     * 0, then rebuilds currentLevel. menu_amount_a is one more than the highest open track of the
     * place, checked from the last track down. Track i shows action i * 3 + 6 when selected, i * 3
     * + 4 when open and i * 3 + 5 when locked.
     */
    private void init_choose_track(boolean open) {
        if (open) {
            menu_amount = 3;
            if (UserFile.racePlace == UserFile.currentLevel / TRACK_AMOUNT) {
                UserFile.raceTrack = UserFile.currentLevel % TRACK_AMOUNT;
            } else {
                UserFile.raceTrack = 0;
            }
            tmp_select_index = UserFile.raceTrack;
            UserFile.currentLevel = UserFile.racePlace * TRACK_AMOUNT + UserFile.raceTrack;
            if (UserFile.level_open[UserFile.character][UserFile.racePlace * TRACK_AMOUNT + 2]) {
                menu_amount_a = 3;
            } else if (UserFile.level_open[UserFile.character][UserFile.racePlace * TRACK_AMOUNT + 1]) {
                menu_amount_a = 2;
            } else if (UserFile.level_open[UserFile.character][UserFile.racePlace * TRACK_AMOUNT]) {
                menu_amount_a = 1;
            }
            actor_ui.setActorID(11);
            actor_ui.setAction(UserFile.racePlace + 0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            // actor_info and actor_cup are built anew each time this screen opens. The cup is
            // drawn beside tracks already won.
            actor_info = new ActorKS(ani_ui, 11);
            actor_info.setAction(13);
            actor_info.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_cup = new ActorKS(ani_ui, 11);
            actor_cup.setAction(14);
            actor_layout.setActorID(11);
            actor_layout.setAction(13);
            for (int i = 0; i < menu_amount; i++) {
                actor_items[i].setActorID(11);
                actor_items[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
                if (i == tmp_select_index) {
                    actor_items[i].setAction(i * 3 + 6);
                } else {
                    if (i < menu_amount_a) {
                        actor_items[i].setAction(i * 3 + 4);
                    } else {
                        actor_items[i].setAction(i * 3 + 5);
                    }
                }
            }
            actor_buttons[0].setAction(8);
            main_manager.getSoundManager().play_sound_bg("title");
        }
    }

    private void treat_choose_track() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(STATE_CHOOSE_PLACE);
                } else if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_layout.getLogicBox(0), true);
                    // Only open tracks react. A second touch on the selected track loads the race.
                    // A touch on another track moves the selection, and because next_state stays
                    // -1 the screen returns to NORMAL after the animation.
                    if (index >= 0 && index < menu_amount_a) {
                        if (tmp_select_index != index) {
                            // The previous track goes back to its open look before the selection
                            // moves. currentLevel follows the selection, so the record and pass
                            // line drawn below update at once.
                            actor_items[tmp_select_index].setAction(tmp_select_index * 3 + 4);
                            tmp_select_index = index;
                            UserFile.raceTrack = tmp_select_index;
                            UserFile.currentLevel = UserFile.racePlace * TRACK_AMOUNT + UserFile.raceTrack;
                            actor_items[tmp_select_index].setAction(tmp_select_index * 3 + 6);
                        } else {
                            next_state = STATE_LOAD_RACE;
                        }
                        actor_now = actor_items[tmp_select_index];
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(9);
                        actor_now = actor_buttons[0];
                        sub_status = SUB_STATE_CHANGING;
                        next_state = STATE_CHOOSE_PLACE;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                } else {
                    actor_now = null;
                    sub_status = SUB_STATE_NORMAL;
                }
                break;
        }
    }

    /**
     * After the tracks, the record time of currentLevel and its pass line are drawn around layout
     * box 3. The clip is reset first so the text is not cut by a clip left by an actor draw.
     */
    private void draw_choose_track(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_info.display(g);
        for (int i = 0; i < menu_amount; i++) {
            actor_items[i].display(g);
            // A best rank of 1 on a track draws the cup 20 pixels right of that track's layout
            // box, vertically centred on it.
            if (UserFile.level_best_rank[UserFile.character][UserFile.racePlace * TRACK_AMOUNT + i] == 1) {
                Rect r = getActorLogicRectByIndex(actor_layout, i, false);
                actor_cup.setAction(14);
                actor_cup.setPosition(r.right + 20, r.centerY());
                actor_cup.display(g);
            }
        }
        actor_buttons[0].display(g);
        g.setClip(0, 0, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        g.setColor(0xFFFF00);
        Rect r = getActorLogicRectByIndex(actor_layout, 3, false);
        GameUtil.drawBorderString(g, "当前纪录", r.centerX() - 60, r.centerY() - 25, 0xFFFF00, 0x022441, 17);
        drawNumberArray(g, r.centerX(), r.centerY() - 18, GameUtil.getTimeToArray(UserFile.modeA_finish_time[UserFile.currentLevel], 2), 2, 0, 0);
        // A pass line of 1 uses the single-place wording and any other value uses the top-N
        // wording.
        if (TRACK_PASSLINE[UserFile.currentLevel] == 1) {
            GameUtil.drawBorderString(g, "获得第" + TRACK_PASSLINE[UserFile.currentLevel] + "名过关", VIEWPORT_CENTER_X, r.centerY(), 0xFFFF00, 0x022441, 17);
        } else {
            GameUtil.drawBorderString(g, "获得前" + TRACK_PASSLINE[UserFile.currentLevel] + "名过关", VIEWPORT_CENTER_X, r.centerY(), 0xFFFF00, 0x022441, 17);
        }
    }

    /**
     * actor_items[0] shows action 1 while music is on and action 2 while muted. The ad is shown on
     * open and hidden when leaving.
     */
    private void init_option(boolean open) {
        if (open) {
            actor_ui.setActorID(5);
            actor_ui.setAction(0);
            actor_items[0].setActorID(5);
            actor_items[0].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            if (!main_manager.getSoundManager().isMute_sound_bg()) {
                actor_items[0].setAction(1);
            } else {
                actor_items[0].setAction(2);
            }
            actor_buttons[0].setAction(4);
            SmUtil.getInstance().query_show_ad(0);
        }
    }

    private void treat_option() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    // The back key returns to the screen that opened options without playing the
                    // back animation.
                    switchState(preGameState);
                    SmUtil.getInstance().query_hide_ad();
                } else if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index >= 0) {
                        tmp_select_index = index;
                        // Box 0 turns music and effects on and any other box turns both off.
                        // Because the result is applied before the music choice below, the track
                        // resumes only when sound ends up on.
                        main_manager.getSoundManager().setMute_sound_bg(tmp_select_index != 0);
                        main_manager.getSoundManager().setMute_sound_eff(tmp_select_index != 0);
                        if (!main_manager.getSoundManager().isMute_sound_bg()) {
                            actor_items[0].setAction(1);
                            // Opened from the in-race menu, the race music is chosen by level
                            // parity the same way init_race does. Otherwise the title music plays.
                            if (preGameState == STATE_SUBMENU) {
                                if (UserFile.currentLevel % 2 == 0) {
                                    main_manager.getSoundManager().play_sound_bg("bgm3");
                                } else {
                                    main_manager.getSoundManager().play_sound_bg("bgm1");
                                }
                            } else {
                                main_manager.getSoundManager().play_sound_bg("title");
                            }
                        } else {
                            actor_items[0].setAction(2);
                            main_manager.getSoundManager().pause_sound_bg();
                        }
                        actor_now = actor_items[0];
                        // A toggle keeps the screen open: after its animation OVER returns to
                        // NORMAL.
                        next_state = -1;
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(5);
                        actor_now = actor_buttons[0];
                        next_state = preGameState;
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                    SmUtil.getInstance().query_hide_ad();
                } else {
                    actor_now = null;
                    sub_status = SUB_STATE_NORMAL;
                }
                break;
        }
    }

    private void draw_option(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_items[0].display(g);
        actor_buttons[0].display(g);
    }

    private void init_help(boolean open) {
        if (open) {
            actor_ui.setActorID(4);
            actor_ui.setAction(0);
            // actor_now is set here, after initState has cleared it, so treat_help can hit-test
            // the back button through it.
            actor_buttons[0].setAction(4);
            actor_now = actor_buttons[0];
        }
    }

    private void treat_help() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(preGameState);
                } else if (main_manager.getTouchInputManager().isTouch()) {
                    // Only the back button is active. Help has no paging.
                    if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_now.getLogicBox(0), true) >= 0) {
                        next_state = preGameState;
                        actor_now.setAction(5);
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    private void draw_help(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_buttons[0].display(g);
    }

    private void init_about(boolean open) {
        if (open) {
            actor_ui.setActorID(6);
            actor_ui.setAction(0);
            // Fixed text box at (50, 150), 380 pixels wide and 100 high. With 16 pixels per line,
            // 6 lines fit.
            int rect_data[] = new int[]{
                    50,
                    150,
                    380,
                    100
            };
            if (rect_data != null && rect_data.length > 0) {
                pos_info_x = rect_data[0];
                pos_info_y = rect_data[1];
                help_text = makeText(15, STR_ABOUT, rect_data[2]);
                help_screen_length = rect_data[3] / 16;
            }
            help_index = 0;
            actor_buttons[0].setAction(4);
            // Points actor_now at the back button for the hit test, as in init_help.
            actor_now = actor_buttons[0];
            SmUtil.getInstance().query_show_ad(0);
        }
    }

    private void treat_about() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    switchState(preGameState);
                    SmUtil.getInstance().query_hide_ad();
                } else if (main_manager.getTouchInputManager().isTouch()) {
                    if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_now.getLogicBox(0), true) >= 0) {
                        next_state = preGameState;
                        actor_now.setAction(5);
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                    SmUtil.getInstance().query_hide_ad();
                }
                break;
        }
    }

    /**
     * Each visible line is drawn twice, black offset by one pixel and then yellow, for a shadow.
     * Lines are 18 pixels apart and run from help_index to at most help_index +
     * help_screen_length.
     */
    private void draw_about(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_buttons[0].display(g);
        g.setClip(0, 0, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        g.getPaint().setAntiAlias(true);
        for (int i = help_index; i < Math.min(help_text.length, help_index + help_screen_length); i++) {
            g.setColor(0x000000);
            g.drawString(help_text[i], pos_info_x + 1, pos_info_y + (i - help_index) * 18 + 1, 20);
            g.setColor(0xFFFF00);
            g.drawString(help_text[i], pos_info_x, pos_info_y + (i - help_index) * 18, 20);
        }
        g.getPaint().setAntiAlias(false);
    }

    /**
     * The in-race menu reuses the main menu actor with action 6. The pause start is written only
     * when it is 0, so coming back from options, help or about keeps the time of the first pause.
     */
    private void init_submenu(boolean open) {
        if (open) {
            menu_amount = 5;
            actor_ui.setActorID(2);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_ui.setAction(6);
            actor_items[0].setActorID(2);
            actor_items[0].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            if (Scene.instance != null) {
                if (Scene.instance.pause_time_start == 0) {
                    Scene.instance.pause_time_start = System.currentTimeMillis();
                }
            }
        }
    }

    private void treat_submenu() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    if (Scene.instance != null) {
                        // Adds the time spent in the menu to the paused total before the race
                        // resumes, matching resume_logic.
                        Scene.instance.pause_time_passed += System.currentTimeMillis() - Scene.instance.pause_time_start;
                        Scene.instance.pause_time_start = 0;
                    }
                    switchState(STATE_RACE);
                } else if (main_manager.getTouchInputManager().isPoint()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index >= 0) {
                        tmp_select_index = index;
                        switch (tmp_select_index) {
                            case 0:
                                // Resume does the same pause bookkeeping at the touch, so the
                                // resume animation is not counted as race time.
                                if (Scene.instance != null) {
                                    Scene.instance.pause_time_passed += System.currentTimeMillis() - Scene.instance.pause_time_start;
                                    Scene.instance.pause_time_start = 0;
                                }
                                actor_items[0].setAction(7);
                                actor_now = actor_items[0];
                                sub_status = SUB_STATE_CHANGING;
                                next_state = STATE_RACE;
                                break;
                            case 1:
                                actor_items[0].setAction(8);
                                actor_now = actor_items[0];
                                sub_status = SUB_STATE_CHANGING;
                                next_state = STATE_OPTIONS;
                                break;
                            case 2:
                                actor_items[0].setAction(9);
                                actor_now = actor_items[0];
                                sub_status = SUB_STATE_CHANGING;
                                next_state = STATE_HELP;
                                break;
                            case 3:
                                actor_items[0].setAction(10);
                                actor_now = actor_items[0];
                                sub_status = SUB_STATE_CHANGING;
                                next_state = STATE_ABOUT;
                                break;
                            case 4:
                                // Leaving the race goes through a confirmation rather than
                                // straight to the main menu.
                                actor_items[0].setAction(11);
                                actor_now = actor_items[0];
                                sub_status = SUB_STATE_CHANGING;
                                next_state = STATE_BACK_TO_MAIN_MENU_CONFIRM;
                                break;
                        }
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    /**
     * No background here: the in-race menu is drawn over whatever the view still holds.
     */
    private void draw_submenu(Graphics g) {
        actor_ui.display(g);
        if (actor_now != null) {
            actor_now.display(g);
        }
    }

    /**
     * Stops the music and creates the Scene singleton that treat_load_race fills step by step.
     */
    private void init_load_race(boolean open) {
        if (open) {
            actor_ui.setActorID(3);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            loadPercent = 0;
            main_manager.getSoundManager().stop_sound_bg();
            Scene.createInstance(this);
        }
    }

    /**
     * Loads one percent per frame, so loading takes 100 frames. The bar frame is percent * frames
     * / 100, and load_scene receives each percent value. The race opens on the frame that reaches
     * 100.
     */
    private void treat_load_race() {
        if (loadPercent < 100) {
            loadPercent += 1;
            actor_ui.setDifFrame(loadPercent * actor_ui.getFramesCount() / 100);
            Scene.getInstance().load_scene(loadPercent);
        }
        if (loadPercent >= 100) {
            switchState(STATE_RACE);
        }
    }

    private void draw_load_race(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
    }

    private void init_race(boolean open) {
        // Only the arrival from the loading screen sets up the race. curGameState still holds the
        // previous state during init. Coming back from the in-race menu keeps the welcome and
        // dialog actors, race_ct and the music position.
        if (open && curGameState == STATE_LOAD_RACE) {
            actor_welcome = new ActorKS(ani_effect, 21);
            actor_welcome.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_welcome.setAction(UserFile.racePlace);
            actor_dialog = new ActorKS(ani_effect, 20);
            actor_dialog.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            // Even levels play bgm3 and odd levels bgm1.
            if (UserFile.currentLevel % 2 == 0) {
                main_manager.getSoundManager().play_sound_bg("bgm3");
            } else {
                main_manager.getSoundManager().play_sound_bg("bgm1");
            }
            race_ct = 0;
        }
    }

    private void treat_race() {
        // The pause and in-race menu buttons work only while the race clock runs. Scene's touch
        // index 5 opens the menu and 6 pauses. Returning skips the rest of this frame's race
        // logic.
        if (race_state == RACE_ST_START) {
            if (main_manager.getTouchInputManager().isPoint()) {
                int index = Scene.getInstance().getSceneTouchIndex();
                if (index == 5) {
                    switchState(STATE_SUBMENU);
                    play_select_sound_eff();
                    return;
                } else if (index == 6) {
                    pause_logic();
                    play_select_sound_eff();
                    return;
                }
            }
        }
        switch (race_state) {
            case RACE_ST_WELCOME:
                Scene.getInstance().treat_scene();
                // After the welcome animation the race starts at once if this character's dialog
                // for this place was already seen, otherwise the dialog plays first.
                if (actor_welcome.isEndFrame()) {
                    if (UserFile.dialog[UserFile.character][UserFile.racePlace]) {
                        race_ct = 0;
                        switch_race_state(RACE_ST_START);
                    } else {
                        switch_race_state(RACE_ST_DIALOG);
                    }
                }
                break;
            case RACE_ST_DIALOG:
                Scene.getInstance().treat_scene();
                // Sub-state 0 waits for the speaker animation to end. 1 reads the text box from
                // the dialog actor and wraps the current text. 2 pages through it on touch.
                switch (race_sub_state) {
                    case 0:
                        if (actor_dialog.isEndFrame()) {
                            race_sub_state = 1;
                        }
                        break;
                    case 1:
                        int rect_data[] = actor_dialog.getLogicBox(0);
                        if (rect_data != null && rect_data.length > 0) {
                            pos_dialog_x = rect_data[0];
                            pos_dialog_y = rect_data[1];
                            pos_dialog_width = rect_data[2];
                            pos_dialog_height = rect_data[3];
                        }
                        dialog_text = makeText(15, new String[]{STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2 + 1]}, pos_dialog_width);
                        race_sub_state = 2;
                        break;
                    case 2:
                        if (main_manager.getTouchInputManager().isTouch()) {
                            // The last page index is (lines - 1) / lines per page. With 5 lines
                            // and 2 per page it is 2, so pages 0, 1 and 2 are shown.
                            if (dialog_sub_index == (dialog_text.length - 1) / pos_dialog_line) {
                                // The row holds code/text pairs, so the last pair starts at length
                                // - 2. With a row of 6 entries, pair 2 gives 4 >= 4 and the race
                                // starts, and the dialog is marked as seen.
                                if (dialog_index * 2 >= STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace].length - 2) {
                                    UserFile.dialog[UserFile.character][UserFile.racePlace] = true;
                                    race_ct = 0;
                                    switch_race_state(RACE_ST_START);
                                } else {
                                    dialog_index += 1;
                                    // A code starting with "c" is role 0 and any other letter role
                                    // 1. The digits after the letter are the emotion, and the
                                    // action is role * 3 + emotion, so "c1" gives action 1.
                                    int role = STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2].substring(0, 1).equals("c") ? 0 : 1;
                                    int emotion = Integer.parseInt(STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2].substring(1));
                                    int action_id = role * 3 + emotion;
                                    // Only a different speaker or emotion restarts the animation.
                                    // Sub-state 0 then waits for it and sub-state 1 wraps the text
                                    // again. With the same action the new text is shown at once.
                                    if (actor_dialog.actionID != action_id) {
                                        actor_dialog.setAction(action_id);
                                        race_sub_state = 0;
                                    }
                                    dialog_text = makeText(15, new String[]{STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2 + 1]}, pos_dialog_width);
                                    dialog_sub_index = 0;
                                }
                            } else {
                                dialog_sub_index += 1;
                            }
                            play_select_sound_eff();
                        }
                        break;
                }
                break;
            case RACE_ST_START:
                Scene.getInstance().treat_scene();
                // The race clock is reset 50 frames into the start phase.
                if (race_ct == 50) {
                    Scene.getInstance().reset_race_time();
                }
                race_ct++;
                break;
            case RACE_ST_END:
                Scene.getInstance().treat_scene();
                // A touch after the finish stops the music and moves to the result screen with a
                // one-frame loading text, as showLoading 1 defers the switch.
                if (main_manager.getTouchInputManager().isTouch()) {
                    main_manager.getSoundManager().stop_sound_bg();
                    showLoading = 1;
                    switchState(STATE_RESULT);
                    play_select_sound_eff();
                }
                break;
        }
    }

    /**
     * Scene draws first. The welcome or dialog actor and the current page of text go on top. Lines
     * are drawn from the dialog box origin, 18 pixels apart by their position in the page (i %
     * pos_dialog_line).
     */
    private void draw_race(Graphics g) {
        Scene.getInstance().draw_scene(g);
        switch (race_state) {
            case RACE_ST_WELCOME:
                actor_welcome.display(g);
                break;
            case RACE_ST_DIALOG:
                actor_dialog.display(g);
                if (race_sub_state == 2) {
                    g.setColor(0xFFFFFF);
                    for (int i = dialog_sub_index * pos_dialog_line; i < Math.min((dialog_sub_index + 1) * pos_dialog_line, dialog_text.length); i++) {
                        String s = dialog_text[i];
                        int x = pos_dialog_x;
                        int y = pos_dialog_y;
                        GameUtil.drawBorderString(g, s, x, y + i % pos_dialog_line * 18, 0xFFFF00, 0x022441, 0);
                    }
                }
                break;
        }
    }

    /**
     * Every phase change resets race_sub_state. Entering the dialog starts at its first pair and
     * page and sets the speaker animation from the first code without looping, so its end frame
     * can be detected.
     */
    public void switch_race_state(int info_state) {
        race_state = info_state;
        race_sub_state = 0;
        switch (race_state) {
            case RACE_ST_DIALOG:
                dialog_index = 0;
                dialog_sub_index = 0;
                int role = STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2].substring(0, 1).equals("c") ? 0 : 1;
                int emotion = Integer.parseInt(STR_DIALOG[UserFile.character * PLACE_AMOUNT + UserFile.racePlace][dialog_index * 2].substring(1));
                actor_dialog.setAction(role * 3 + emotion);
                actor_dialog.loop = false;
                break;
        }
    }

    /**
     * Computes rewards from the race fields. Example: level 4 (place 1) finished faster than the
     * record, rank 2, stun 3, gold 120. The record bonus is 500 + 50 * 4 = 700, the rank bonus (8
     * - 2) * 100 * 2 = 1200, the stun bonus 50 * 2 * 3 = 300. The total of 2320 is added to
     * UserFile.gold. Leaderboard points are tracked separately and submitted only if they changed.
     */
    private void cal_race_result() {
        level_stun_bonus = 0;
        gamePassed = false;
        long leaderboard_point_org = UserFile.leaderboard_point;
        if (!UserFile.first_race_finished) {
            UserFile.first_race_finished = true;
            UserFile.leaderboard_point += 1000;
        }
        // A stored time of 0 means the level has no record yet, so any finish sets one. The record
        // bonus is given even when the level is not passed.
        if (raceTime_finish < UserFile.modeA_finish_time[UserFile.currentLevel] || UserFile.modeA_finish_time[UserFile.currentLevel] == 0) {
            UserFile.modeA_finish_time[UserFile.currentLevel] = (int) raceTime_finish;
            level_record_bonus = 500 + 50 * UserFile.currentLevel;
            UserFile.leaderboard_point += 500;
        } else {
            level_record_bonus = 0;
        }
        if (levelPassed) {
            level_rank_bonus = (8 - level_rank) * 100 * (UserFile.racePlace + 1);
            if (level_stun > 0) {
                level_stun_bonus = 50 * (UserFile.racePlace + 1) * level_stun;
            }
            // Only the first pass of a level adds its leaderboard points. The first level ever
            // passed also adds 500 and unlocks an achievement.
            if (!UserFile.hasPastLevel(UserFile.currentLevel)) {
                UserFile.level_past[UserFile.currentLevel] = true;
                UserFile.leaderboard_point += ConstOpenFeint.LEADERBOARD_POINT_LEVEL_PAST[UserFile.currentLevel];
                if (UserFile.getLevelPastNum() == 1) {
                    UserFile.leaderboard_point += 500;
                    OpenFeintUtil.UnlockAchievement("1073553632", null);
                }
            }
            // Champion rewards need the best rank to improve to 1. The counts 1, 5 and 12 are
            // checked against the total after this win, so each reward fires only when the total
            // first reaches exactly that count.
            if (UserFile.level_best_rank[UserFile.character][UserFile.currentLevel] > level_rank) {
                UserFile.level_best_rank[UserFile.character][UserFile.currentLevel] = level_rank;
                if (level_rank == 1) {
                    if (!UserFile.hasWinLevelChampion(UserFile.currentLevel)) {
                        UserFile.level_champion[UserFile.currentLevel] = true;
                        UserFile.leaderboard_point += ConstOpenFeint.LEADERBOARD_POINT_LEVEL_CHAMPION[UserFile.currentLevel];
                    }
                    switch (UserFile.getLevelChampionNum()) {
                        case 1:
                            UserFile.leaderboard_point += 500;
                            OpenFeintUtil.UnlockAchievement("1073553642", null);
                            break;
                        case 5:
                            UserFile.leaderboard_point += 1000;
                            OpenFeintUtil.UnlockAchievement("1073553652", null);
                            break;
                        case 12:
                            UserFile.leaderboard_point += 2000;
                            OpenFeintUtil.UnlockAchievement("1073553692", null);
                            break;
                    }
                }
            }
            // passing the last track completes the game for this character
            gamePassed = UserFile.currentLevel == LEVEL_AMOUNT - 1;
            if (gamePassed) {
                if (!UserFile.gamePass[UserFile.character]) {
                    UserFile.gamePass[UserFile.character] = true;
                    switch (UserFile.character) {
                        case 0:
                            UserFile.leaderboard_point += 2000;
                            OpenFeintUtil.UnlockAchievement("1073553662", null);
                            break;
                        case 1:
                            UserFile.leaderboard_point += 2000;
                            OpenFeintUtil.UnlockAchievement("1073553672", null);
                            break;
                        case 2:
                            UserFile.leaderboard_point += 2000;
                            OpenFeintUtil.UnlockAchievement("1073553682", null);
                            break;
                    }
                }
            }
            // currentLevel moves on and the next level is opened, unless this was the last one.
            // racePlace and raceTrack are computed from the level just finished, which the result
            // screen still uses. After level 5, currentLevel is 6, place is 1 and track is 2.
            if (!gamePassed) {
                UserFile.currentLevel += 1;
                UserFile.racePlace = (UserFile.currentLevel - 1) / TRACK_AMOUNT;
                UserFile.raceTrack = (UserFile.currentLevel - 1) % TRACK_AMOUNT;
                UserFile.level_open[UserFile.character][UserFile.currentLevel] = true;
            }
            // The save is exported only when the level was passed. The gold added below on a
            // failed race stays in memory until a later save.
            UserFile.exportUserFile();
        } else {
            level_rank_bonus = 0;
        }
        // The score is submitted only if points were gained in this race.
        if (leaderboard_point_org != UserFile.leaderboard_point) {
            OpenFeintUtil.submitScore("916951062", UserFile.leaderboard_point, null, null);
        }
        level_result_all_bonus = level_rank_bonus + level_record_bonus + level_gold + level_stun_bonus;
        UserFile.gold += level_result_all_bonus;
    }

    /**
     * cal_race_result runs during open, before the first draw_result, so all values it draws are
     * ready. levelPassed picks the win or lose actor and music.
     */
    private void init_result(boolean open) {
        if (open) {
            actor_ui.setActorID(14);
            actor_ui.setAction(0);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_cup = new ActorKS(ani_ui, 11);
            actor_cup.setAction(14);
            actor_cup.setPosition(VIEWPORT_CENTER_X, 30);
            actor_layout.setActorID(14);
            actor_layout.setAction(0);
            if (levelPassed) {
                actor_result = new ActorKS(ani_effect, 22);
                actor_result.setAction(0);
                main_manager.getSoundManager().play_sound_bg("win");
            } else {
                actor_result = new ActorKS(ani_effect, 23);
                actor_result.setAction(0);
                main_manager.getSoundManager().play_sound_bg("lose");
            }
            actor_result.loop = true;
            actor_result.setPosition(VIEWPORT_CENTER_X, 40);
            actor_newrecord = new ActorKS(ani_ui, 14);
            actor_newrecord.setAction(1);
            actor_buttons[0].setAction(18);
            cal_race_result();
        }
    }

    /**
     * A pass of the last level leads to the ending story. Any other pass and every failure lead to
     * the upgrade screen.
     */
    private void treat_result() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true);
                    if (index >= 0) {
                        if (levelPassed) {
                            if (gamePassed) {
                                gamePassed = false;
                                next_state = STATE_SHOW_END;
                            } else {
                                next_state = STATE_UPGRADE;
                            }
                        } else {
                            next_state = STATE_UPGRADE;
                        }
                        actor_buttons[0].setAction(19);
                        actor_now = actor_buttons[0];
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    /**
     * Draws rank, finish time and each bonus at layout boxes 0 and 2 to 7. The cup shows only for
     * rank 1. The new-record mark blinks 4 frames on and 4 off while the finish time equals the
     * stored record of the place and track just raced, which cal_race_result moved back to that
     * level.
     */
    private void draw_result(Graphics g) {
        actor_ui.display(g);
        actor_result.display(g);
        if (actor_now != null) {
            actor_now.display(g);
        }
        actor_buttons[0].display(g);
        if (level_rank == 1) {
            actor_cup.display(g);
        }
        Rect r = getActorLogicRectByIndex(actor_layout, 0, false);
        GameUtil.drawBorderString(g, String.valueOf(level_rank), r.centerX(), r.top + 10, 0xFF0000, 0xFFFF00, 17);
        r = getActorLogicRectByIndex(actor_layout, 2, false);
        drawNumberArray(g, r.left, r.top, GameUtil.getTimeToArray(raceTime_finish, 2), 2, 0, 0);
        if (raceTime_finish == UserFile.modeA_finish_time[UserFile.racePlace * TRACK_AMOUNT + UserFile.raceTrack]) {
            if (app_ct % 8 < 4) {
                actor_newrecord.setPosition(r.right, r.centerY());
                actor_newrecord.display(g);
            }
        }
        r = getActorLogicRectByIndex(actor_layout, 3, false);
        GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, level_rank_bonus, 1, 1, 20);
        r = getActorLogicRectByIndex(actor_layout, 4, false);
        GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, level_record_bonus, 1, 1, 20);
        r = getActorLogicRectByIndex(actor_layout, 5, false);
        GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, level_gold, 1, 1, 20);
        r = getActorLogicRectByIndex(actor_layout, 6, false);
        // Writes "a x b = c" with 9 pixels per glyph, glyphs 14 and 15 being the two signs. For
        // place 0 and stun 3: "50" at +0, glyph 14 at +18, "3" at +27, glyph 15 at +36, "150" at
        // +45.
        if (levelPassed && level_stun > 0) {
            int num = (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + Integer.toString(50 * (UserFile.racePlace + 1) * level_stun).length() + 2) * 9 - 1;
            GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, (UserFile.racePlace + 1) * 50, 1, 1, 20);
            GameUtil.drawFonts(g, r.left + Integer.toString((UserFile.racePlace + 1) * 50).length() * 9, r.top, imgNumber_A, NUMBER_WIDTH_A, new int[]{14}, 0, 20);
            GameUtil.drawFonts_Number(g, r.left + (Integer.toString((UserFile.racePlace + 1) * 50).length() + 1) * 9, r.top, imgNumber_A, NUMBER_WIDTH_A, level_stun, 1, 1, 20);
            GameUtil.drawFonts(g, r.left + (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + 1) * 9, r.top, imgNumber_A, NUMBER_WIDTH_A, new int[]{15}, 0, 20);
            GameUtil.drawFonts_Number(g, r.left + (Integer.toString((UserFile.racePlace + 1) * 50).length() + Integer.toString(level_stun).length() + 2) * 9, r.top, imgNumber_A, NUMBER_WIDTH_A, 50 * (UserFile.racePlace + 1) * level_stun, 1, 1, 20);
        } else {
            GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, 0, 1, 1, 20);
        }
        r = getActorLogicRectByIndex(actor_layout, 7, false);
        GameUtil.drawFonts_Number(g, r.left, r.top, imgNumber_A, NUMBER_WIDTH_A, level_result_all_bonus, 1, 1, 20);
    }

    /**
     * Each stat item i shows action i + 4. It is visible only while the stat is below the cost
     * table's end and the player lacks the gold for the next upgrade. Descriptions are wrapped to
     * the width of layout box 6. buttons[1] shows the continue look after a pass and the retry
     * look after a failure.
     */
    private void init_upgrade(boolean open) {
        if (open) {
            menu_amount = 3;
            actor_ui.setActorID(10);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_ui.setAction(0);
            for (int i = 0; i < menu_amount; i++) {
                actor_items[i].setActorID(10);
                actor_items[i].setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
                actor_items[i].setAction(i + 4);
                if (UserFile.level[UserFile.character][i] >= UPGRADE_COST.length || UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][i]]) {
                    actor_items[i].visible = false;
                } else {
                    actor_items[i].visible = true;
                }
            }
            actor_layout.setActorID(10);
            actor_layout.setAction(0);
            tmp_select_index = 0;
            Rect r = getActorLogicRectByIndex(actor_layout, 6, false);
            for (int i = 0; i < menu_amount; i++) {
                promotion_text[i] = makeText(15, new String[]{STR_PROMOTION[i]}, r.width());
            }
            actor_buttons[0].setAction(2);
            if (levelPassed) {
                actor_buttons[1].setAction(18);
            } else {
                actor_buttons[1].setAction(6);
            }
        }
    }

    private void treat_upgrade() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                // The key tested with 524288 saves and leaves at once: after a pass to the
                // continue screen, after a failure to a new load of the same race.
                if (main_manager.getKeyInputManager().isPressed(524288)) {
                    UserFile.save_racer_info();
                    UserFile.save_progress_info();
                    if (levelPassed) {
                        switchState(STATE_CHOOSE_CONTINUE);
                    } else {
                        switchState(STATE_LOAD_RACE);
                    }
                } else if (main_manager.getTouchInputManager().isPoint()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_layout.getLogicBox(0), true);
                    if (index >= 0 && index < 3) {
                        // A first touch on a stat only selects it, so draw_upgrade shows its
                        // description and cost. A second touch on the same stat tries to buy.
                        if (tmp_select_index != index) {
                            tmp_select_index = index;
                        } else {
                            // cases fall through to the purchase; each checks only its own stat's top level
                            switch (index) {
                                case 0:
                                    if (UserFile.level[UserFile.character][index] >= LEVEL_SPD_MAX[UserFile.character].length - 1) {
                                        return;
                                    }
                                case 1:
                                    if (index == 1 && UserFile.level[UserFile.character][index] >= LEVEL_ACC[UserFile.character].length - 1) {
                                        return;
                                    }
                                case 2:
                                    if (index == 2 && UserFile.level[UserFile.character][index] >= LEVEL_SEC[UserFile.character].length - 1) {
                                        return;
                                    }
                                    // The cost is read at the stat's current level, then the level
                                    // rises by one. With gold 900 and a cost of 600 gold drops to
                                    // 300. Without enough gold nothing changes, though the select
                                    // sound still plays below.
                                    if (UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][index]]) {
                                        UserFile.gold -= UPGRADE_COST[UserFile.level[UserFile.character][index]];
                                        UserFile.level[UserFile.character][index]++;
                                        actor_items[index].setAction(index + 1);
                                        actor_now = actor_items[index];
                                        actor_now.visible = true;
                                        // next_state stays -1, so after the buy animation OVER
                                        // refreshes the stat items and returns to NORMAL.
                                        sub_status = SUB_STATE_CHANGING;
                                    }
                                    break;
                            }
                        }
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        UserFile.save_racer_info();
                        UserFile.save_progress_info();
                        next_state = STATE_MENU_MAIN;
                        actor_buttons[0].setAction(3);
                        actor_now = actor_buttons[0];
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[1].getLogicBox(0), true) >= 0) {
                        UserFile.save_racer_info();
                        UserFile.save_progress_info();
                        if (levelPassed) {
                            next_state = STATE_CHOOSE_CONTINUE;
                            actor_buttons[1].setAction(19);
                        } else {
                            next_state = STATE_LOAD_RACE;
                            actor_buttons[1].setAction(7);
                        }
                        actor_now = actor_buttons[1];
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                } else {
                    // Gold has changed, so every item's visibility is worked out again with the
                    // same rule as init_upgrade.
                    for (int i = 0; i < menu_amount; i++) {
                        actor_items[i].setAction(i + 4);
                        if (UserFile.level[UserFile.character][i] >= UPGRADE_COST.length || UserFile.gold >= UPGRADE_COST[UserFile.level[UserFile.character][i]]) {
                            actor_items[i].visible = false;
                        } else {
                            actor_items[i].visible = true;
                        }
                    }
                    actor_now = null;
                    sub_status = SUB_STATE_NORMAL;
                }
                break;
        }
    }

    /**
     * Draws gold at the top of layout box 7, the three stat bars 4 pixels lower than on the
     * character screen, and the description and cost of the selected stat in box 6. A stat at its
     * top level shows a maxed-out message instead of a cost.
     */
    private void draw_upgrade(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        actor_buttons[0].display(g);
        actor_buttons[1].display(g);
        for (int i = 0; i < menu_amount; i++) {
            actor_items[i].display(g);
        }
        Rect r = getActorLogicRectByIndex(actor_layout, 7, false);
        GameUtil.drawFonts_Number(g, r.centerX(), r.top, imgNumber_A, NUMBER_WIDTH_A, UserFile.gold, 1, 1, 17);
        r = getActorLogicRectByIndex(actor_layout, 3, false);
        drawBar(g, (LEVEL_SPD_MAX[UserFile.character][UserFile.level[UserFile.character][0]] - 180) * 2 / 3, (LEVEL_SPD_MAX[UserFile.character][LEVEL_SPD_MAX[UserFile.character].length - 1] - 180) * 2 / 3, r.left, r.top + 4);
        r = getActorLogicRectByIndex(actor_layout, 4, false);
        drawBar(g, LEVEL_ACC[UserFile.character][UserFile.level[UserFile.character][1]], LEVEL_ACC[UserFile.character][LEVEL_ACC[UserFile.character].length - 1], r.left, r.top + 4);
        r = getActorLogicRectByIndex(actor_layout, 5, false);
        drawBar(g, LEVEL_SEC[UserFile.character][UserFile.level[UserFile.character][2]] - 20, LEVEL_SEC[UserFile.character][LEVEL_SEC[UserFile.character].length - 1] - 20, r.left, r.top + 4);
        r = getActorLogicRectByIndex(actor_layout, 6, false);
        switch (tmp_select_index) {
            case 0:
                if (UserFile.level[UserFile.character][0] < LEVEL_SPD_MAX[UserFile.character].length - 1) {
                    for (int j = 0; j < promotion_text[tmp_select_index].length; j++) {
                        GameUtil.drawBorderString(g, promotion_text[tmp_select_index][j], r.centerX(), r.top + j * 16, 0xFFFF00, 0x022441, 17);
                    }
                    GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][0]] + "金币", r.centerX(), r.bottom - 20, 0xFFFF00, 0x022441, 17);
                } else {
                    GameUtil.drawBorderString(g, "速度已经达到顶级", r.centerX(), r.top + 10, 0xFFFF00, 0x022441, 17);
                }
                break;
            case 1:
                if (UserFile.level[UserFile.character][1] < LEVEL_ACC[UserFile.character].length - 1) {
                    for (int j = 0; j < promotion_text[tmp_select_index].length; j++) {
                        GameUtil.drawBorderString(g, promotion_text[tmp_select_index][j], r.centerX(), r.top + j * 16, 0xFFFF00, 0x022441, 17);
                    }
                    GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][1]] + "金币", r.centerX(), r.bottom - 20, 0xFFFF00, 0x022441, 17);
                } else {
                    GameUtil.drawBorderString(g, "加速力已经达到顶级", r.centerX(), r.top + 10, 0xFFFF00, 0x022441, 17);
                }
                break;
            case 2:
                if (UserFile.level[UserFile.character][2] < LEVEL_SEC[UserFile.character].length - 1) {
                    for (int j = 0; j < promotion_text[tmp_select_index].length; j++) {
                        GameUtil.drawBorderString(g, promotion_text[tmp_select_index][j], r.centerX(), r.top + j * 16, 0xFFFF00, 0x022441, 17);
                    }
                    GameUtil.drawBorderString(g, "升级需要" + UPGRADE_COST[UserFile.level[UserFile.character][2]] + "金币", r.centerX(), r.bottom - 20, 0xFFFF00, 0x022441, 17);
                } else {
                    GameUtil.drawBorderString(g, "安全性已经达到顶级", r.centerX(), r.top + 10, 0xFFFF00, 0x022441, 17);
                }
                break;
        }
    }

    /**
     * The victory image is chosen by character. Any touch returns to the title music and the main
     * menu.
     */
    private void init_victory(boolean open) {
        if (open) {
            actor_ui.setActorID(13);
            actor_ui.setAction(UserFile.character);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            main_manager.getSoundManager().play_sound_bg("win");
        }
    }

    private void treat_victory() {
        if (main_manager.getTouchInputManager().isTouch()) {
            main_manager.getSoundManager().play_sound_bg("title");
            play_select_sound_eff();
            switchState(STATE_MENU_MAIN);
        }
    }

    private void draw_victory(Graphics g) {
        actor_ui.display(g);
    }

    /**
     * Wraps the opening story at 450 pixels and starts it at y 290. end_y centres the text in 290
     * pixels, taking 16 pixels per line, when it fits: 10 lines give (290 - 160) / 2 = 65. When
     * that is below 30 the text is bottom-aligned instead: 20 lines give 290 - 320 = -30.
     */
    private void init_show_preview(boolean open) {
        if (open) {
            help_text = makeText(15, STR_PRE, 450);
            show_y = 290;
            end_y = (290 - (help_text.length * 16)) / 2;
            if (end_y < 30) {
                end_y = 290 - (help_text.length * 16);
            }
            actor_buttons[0].setActorID(16);
            actor_buttons[0].setAction(12);
        }
    }

    /**
     * The text rises one pixel per frame, and a touch away from the skip button moves it 7 pixels
     * on that frame instead. Reaching end_y goes straight to OVER with no button animation. The
     * skip button plays its animation first.
     */
    private void treat_show_preview() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(13);
                        actor_now = actor_buttons[0];
                        next_state = STATE_CHOOSE_CHARACTER;
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else {
                        show_y -= 7;
                    }
                } else {
                    show_y--;
                    if (show_y < end_y) {
                        show_y = end_y;
                        next_state = STATE_CHOOSE_CHARACTER;
                        sub_status = SUB_STATE_OVER;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state > 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    /**
     * Text is clipped to the band from y 30 to 275 and drawn 19 pixels apart. The clip is restored
     * before the skip button is drawn.
     */
    private void draw_show(Graphics g) {
        actor_bg.display(g);
        g.setClip(0, 30, VIEWPORT_WIDTH, 245);
        g.setColor(0xFFFFFF);
        for (int i = 0; i < help_text.length; i++) {
            g.drawString(help_text[i], 15, show_y + i * 19, 0);
        }
        g.setClip(0, 0, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        actor_buttons[0].display(g);
    }

    private void init_show_intro(boolean open) {
        if (open) {
            help_text = makeText(15, new String[]{STR_INTRO[UserFile.character]}, 450);
            show_y = 290;
            end_y = (290 - (help_text.length * 16)) / 2;
            if (end_y < 30) {
                end_y = 290 - (help_text.length * 16);
            }
            actor_buttons[0].setActorID(16);
            actor_buttons[0].setAction(12);
            // The ad stays up through the whole intro and is hidden when it hands over to place
            // selection.
            SmUtil.getInstance().query_show_ad(0);
        }
    }

    private void treat_show_intro() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(13);
                        sub_status = SUB_STATE_CHANGING;
                        next_state = STATE_CHOOSE_PLACE;
                        actor_now = actor_buttons[0];
                        play_select_sound_eff();
                    } else {
                        show_y -= 7;
                    }
                } else {
                    show_y--;
                    if (show_y < end_y) {
                        show_y = end_y;
                    }
                    // Checked after clamping, so the first frame at or past end_y ends the intro.
                    if (show_y == end_y) {
                        next_state = STATE_CHOOSE_PLACE;
                        sub_status = SUB_STATE_OVER;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state > 0) {
                    // Opening level 0 marks the intro as seen, so the character screen goes to the
                    // continue screen next time.
                    UserFile.level_open[UserFile.character][0] = true;
                    switchState(next_state);
                    SmUtil.getInstance().query_hide_ad();
                }
                break;
        }
    }

    private void init_show_end(boolean open) {
        if (open) {
            help_text = makeText(15, new String[]{STR_END[UserFile.character]}, 450);
            show_y = 290;
            end_y = (290 - (help_text.length * 16)) / 2;
            if (end_y < 30) {
                end_y = 290 - (help_text.length * 16);
            }
            actor_buttons[0].setActorID(16);
            actor_buttons[0].setAction(12);
        }
    }

    private void treat_show_end() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    if (getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_buttons[0].getLogicBox(0), true) >= 0) {
                        actor_buttons[0].setAction(13);
                        actor_now = actor_buttons[0];
                        next_state = STATE_VICTORY;
                        sub_status = SUB_STATE_CHANGING;
                        play_select_sound_eff();
                    } else {
                        show_y -= 7;
                    }
                } else {
                    show_y--;
                    if (show_y < end_y) {
                        show_y = end_y;
                        next_state = STATE_VICTORY;
                        sub_status = SUB_STATE_OVER;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state > 0) {
                    switchState(next_state);
                }
                break;
        }
    }

    /**
     * Reuses actor 0 of the sound switch screen with action 4. Its two boxes are yes and no.
     */
    private void init_back_to_main_menu_confirm(boolean open) {
        if (open) {
            actor_ui.setActorID(0);
            actor_ui.setAction(4);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(0);
            SmUtil.getInstance().query_show_ad(0);
        }
    }

    private void treat_back_to_main_menu_confirm() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index == 0) {
                        play_select_sound_eff();
                        // Yes defers the switch one frame with the loading text, since opening the
                        // main menu releases the race scene.
                        showLoading = 1;
                        actor_items[0].setAction(6);
                        actor_now = actor_items[0];
                        next_state = STATE_MENU_MAIN;
                        sub_status = SUB_STATE_CHANGING;
                    } else if (index == 1) {
                        play_select_sound_eff();
                        actor_items[0].setAction(7);
                        actor_now = actor_items[0];
                        // No returns to the in-race menu. The pause start is still set there, so
                        // init_submenu keeps it.
                        next_state = STATE_SUBMENU;
                        sub_status = SUB_STATE_CHANGING;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    switchState(next_state);
                    SmUtil.getInstance().query_hide_ad();
                }
                break;
        }
    }

    private void draw_back_to_main_menu_confirm(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        if (actor_now != null) {
            actor_now.display(g);
        }
    }

    /**
     * Same layout as the back-to-menu confirmation with action 5. Yes goes to STATE_QUIT and no to
     * the main menu.
     */
    private void init_quit_confirm(boolean open) {
        if (open) {
            actor_ui.setActorID(0);
            actor_ui.setAction(5);
            actor_ui.setPosition(VIEWPORT_CENTER_X, VIEWPORT_CENTER_Y);
            actor_items[0].setActorID(0);
            SmUtil.getInstance().query_show_ad(0);
        }
    }

    private void treat_quit_confirm() {
        switch (sub_status) {
            case SUB_STATE_NORMAL:
                if (main_manager.getTouchInputManager().isTouch()) {
                    int index = getRectIndexByPoint(main_manager.getTouchInputManager().getTouchPoint(), actor_ui.getLogicBox(0), true);
                    if (index == 0) {
                        play_select_sound_eff();
                        actor_items[0].setAction(6);
                        actor_now = actor_items[0];
                        next_state = STATE_QUIT;
                        sub_status = SUB_STATE_CHANGING;
                    } else if (index == 1) {
                        play_select_sound_eff();
                        actor_items[0].setAction(7);
                        actor_now = actor_items[0];
                        next_state = STATE_MENU_MAIN;
                        sub_status = SUB_STATE_CHANGING;
                    }
                }
                break;
            case SUB_STATE_CHANGING:
                if (actor_now != null && actor_now.isEndFrame()) {
                    sub_status = SUB_STATE_OVER;
                }
                break;
            case SUB_STATE_OVER:
                if (next_state >= 0) {
                    SmUtil.getInstance().query_hide_ad();
                    switchState(next_state);
                }
                break;
        }
    }

    private void draw_quit_confirm(Graphics g) {
        actor_bg.display(g);
        actor_ui.display(g);
        if (actor_now != null) {
            actor_now.display(g);
        }
    }

    /**
     * Pausing music on open means nothing plays while the activity closes. treat_quit asks for
     * that close on every frame spent in this state.
     */
    private void init_quit(boolean open) {
        if (open) {
            main_manager.getSoundManager().pause_sound_bg();
        }
    }

    private void treat_quit() {
        main_manager.destroy_activity();
    }

    private void draw_quit(Graphics g) {
    }

    /**
     * Runs only from pause_logic, not from initState, so the current state stays as it was. The
     * open value is not read.
     */
    private void init_pause(boolean open) {
        tmp_ct = 0;
        SmUtil.getInstance().query_show_ad(0);
    }

    private void treat_pause() {
        // Any touch hides the ad and resumes, which also restores race timing when the race clock
        // was running.
        if (main_manager.getTouchInputManager().isPoint()) {
            SmUtil.getInstance().query_hide_ad();
            resume_logic();
        }
    }

    /**
     * Saves the paint's text size and restores it at the end, since the paint is shared with other
     * drawing. With flash_rate 8, (tmp_ct / 8) & 1 hides the continue prompt for counts 0 to 7 and
     * shows it for 8 to 15.
     */
    private void draw_pause(Graphics g) {
        actor_bg.display(g);
        float txt_size = g.getPaint().getTextSize();
        g.getPaint().setAntiAlias(true);
        g.getPaint().setTextSize(30);
        GameUtil.drawBorderString(g, "游戏暂停", VIEWPORT_CENTER_X, 130, 0xFFFF00, 0x022441, 17);
        tmp_ct++;
        if ((tmp_ct / flash_rate & 1) > 0) {
            g.getPaint().setTextSize(20);
            GameUtil.drawBorderString(g, "点击屏幕继续", VIEWPORT_CENTER_X, 200, 0xFFFF00, 0x022441, 17);
        }
        g.getPaint().setAntiAlias(false);
        g.getPaint().setTextSize(txt_size);
    }

    /**
     * Draws a frame max + 4 pixels wide: a 2-pixel left cap, a body tiled from a 13-pixel piece
     * plus the remainder, and a right cap. The fill inside, one pixel lower, uses an 11-pixel
     * piece the same way. For max 60 the body is 4 tiles and 8 pixels with the cap at x + 62. For
     * value 25 the fill is 2 tiles and 3 pixels with its cap at x + 27.
     */
    public static void drawBar(Graphics g, int value, int max, int x, int y) {
        GameUtil.drawClip(g, imgBar, x, y, 0, 6, 2, 8, 0);
        for (int i = 0; i < max / 13; i++) {
            GameUtil.drawClip(g, imgBar, i * 13 + x + 2, y, 2, 6, 13, 8, 0);
        }
        GameUtil.drawClip(g, imgBar, max / 13 * 13 + x + 2, y, 2, 6, max - max / 13 * 13, 8, 0);
        GameUtil.drawClip(g, imgBar, x + 2 + max, y, 15, 6, 2, 8, 0);
        GameUtil.drawClip(g, imgBar, x, y + 1, 0, 0, 2, 6, 0);
        for (int i = 0; i < value / 11; i++) {
            GameUtil.drawClip(g, imgBar, i * 11 + x + 2, y + 1, 3, 0, 11, 6, 0);
        }
        GameUtil.drawClip(g, imgBar, x + 2 + value / 11 * 11, y + 1, 3, 0, value - value / 11 * 11, 6, 0);
        GameUtil.drawClip(g, imgBar, x + 2 + value, y + 1, 15, 0, 2, 6, 0);
    }

    /**
     * Draws the groups with glyph unit + 10 as the separator between them. Each group takes
     * (lenghtMinBound + 1) * 8 pixels, and the separator fills the last 8 of them. Three groups
     * with a minimum length of 2 take 3 * 24 - 8 = 64 pixels, so centring at x 200 starts at 168.
     */
    public static void drawNumberArray(Graphics g, int x, int y, int intNumberArray[], int lenghtMinBound, int unit, int leftaligh/*0左对齐，1中间对齐,2右对齐*/) {
        int unit_space = (lenghtMinBound + 1) * NUMBER_WIDTH_A;
        int width = intNumberArray.length * unit_space - NUMBER_WIDTH_A;
        switch (leftaligh) {
            case 0:
                for (int i = 0; i < intNumberArray.length; i++) {
                    GameUtil.drawFonts_Number(g, x + i * unit_space, y, imgNumber_A, NUMBER_WIDTH_A, intNumberArray[i], lenghtMinBound, 0, 0);
                }
                for (int i = 0; i < intNumberArray.length - 1; i++) {
                    GameUtil.drawFonts(g, x + (i + 1) * unit_space - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{unit + 10}, 0, 0);
                }
                break;
            case 1:
                for (int i = 0; i < intNumberArray.length; i++) {
                    GameUtil.drawFonts_Number(g, x - width / 2 + i * unit_space, y, imgNumber_A, NUMBER_WIDTH_A, intNumberArray[i], lenghtMinBound, 0, 0);
                }
                for (int i = 0; i < intNumberArray.length - 1; i++) {
                    GameUtil.drawFonts(g, x - width / 2 + (i + 1) * unit_space - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{unit + 10}, 0, 0);
                }
                break;
            case 2:
                for (int i = 0; i < intNumberArray.length; i++) {
                    GameUtil.drawFonts_Number(g, x - width + i * unit_space, y, imgNumber_A, NUMBER_WIDTH_A, intNumberArray[i], lenghtMinBound, 0, 0);
                }
                for (int i = 0; i < intNumberArray.length - 1; i++) {
                    GameUtil.drawFonts(g, x - width + (i + 1) * unit_space - NUMBER_WIDTH_A, y, imgNumber_A, NUMBER_WIDTH_A, new int[]{unit + 10}, 0, 0);
                }
                break;
        }
    }

    /**
     * Wraps each string to lines narrower than width, measured with the render view's paint. A
     * first pass counts the lines so the array can be sized and a second pass fills it with the
     * same steps, so both passes must stay alike. A line's first guess is width divided by the
     * width of one wide character, for example 450 / 15 = 30 characters. It then grows until too
     * wide and steps back one, or shrinks until it fits.
     */
    public final String[] makeText(int font_size, String str[], int width) {
        Paint p = GameUI.getInstance().getBuffered_render_view().getGraphics().getPaint();
        int result_txt_amount = 0;
        int char_width = (int) p.measureText("啊");
        for (int i = 0; i < str.length; i++) {
            int index = 0;
            while (true) {
                int end_index = Math.min(str[i].length(), index + width / (char_width));
                String tmp = str[i].substring(index, end_index);
                if (p.measureText(tmp) < width) {
                    if (end_index < str[i].length()) {
                        while (p.measureText(tmp) < width) {
                            end_index++;
                            if (end_index > str[i].length()) {
                                break;
                            }
                            tmp = str[i].substring(index, end_index);
                        }
                        end_index--;
                    }
                } else if (p.measureText(tmp) > width) {
                    while (p.measureText(tmp) > width) {
                        end_index--;
                        tmp = str[i].substring(index, end_index);
                    }
                }
                // A comma, full stop, exclamation mark, question mark or colon right after the
                // break is pulled onto the current line, so no line begins with one.
                if (end_index + 1 <= str[i].length()) {
                    if (str[i].substring(end_index, end_index + 1).equals(",") || str[i].substring(end_index, end_index + 1).equals(".") || str[i].substring(end_index, end_index + 1).equals("!") || str[i].substring(end_index, end_index + 1).equals("?") || str[i].substring(end_index, end_index + 1).equals(":")) {
                        end_index++;
                    }
                }
                result_txt_amount++;
                if (end_index == str[i].length()) {
                    break;
                }
                index = end_index;
            }
        }
        String result_txt_array[] = new String[result_txt_amount];
        int count = 0;
        for (int i = 0; i < str.length; i++) {
            int index = 0;
            while (true) {
                int end_index = Math.min(str[i].length(), index + width / (char_width));
                String tmp = str[i].substring(index, end_index);
                if (p.measureText(tmp) < width) {
                    if (end_index < str[i].length()) {
                        while (p.measureText(tmp) < width) {
                            end_index++;
                            if (end_index > str[i].length()) {
                                break;
                            }
                            tmp = str[i].substring(index, end_index);
                        }
                        end_index--;
                    }
                } else if (p.measureText(tmp) > width) {
                    while (p.measureText(tmp) > width) {
                        end_index--;
                        tmp = str[i].substring(index, end_index);
                    }
                }
                if (end_index + 1 <= str[i].length()) {
                    if (str[i].substring(end_index, end_index + 1).equals(",") || str[i].substring(end_index, end_index + 1).equals(".") || str[i].substring(end_index, end_index + 1).equals("!") || str[i].substring(end_index, end_index + 1).equals("?") || str[i].substring(end_index, end_index + 1).equals(":")) {
                        end_index++;
                    }
                }
                // The text is cut again here because the growing loop may have left tmp one
                // character longer than the final end_index.
                tmp = str[i].substring(index, end_index);
                result_txt_array[count] = tmp;
                count++;
                if (end_index == str[i].length()) {
                    break;
                }
                index = end_index;
            }
        }
        return result_txt_array;
    }

    /**
     * rect_data holds x, y, width and height for each box in turn, and the index of the first box
     * containing the point is returned. Eight values make two boxes. A null point, or null or
     * empty data, gives -1. With global set, boxes are converted to screen space because touch
     * points come in screen pixels.
     */
    public int getRectIndexByPoint(Point pt, int rect_data[], boolean global) {
        int result = -1;
        if (pt != null) {
            if (rect_data != null && rect_data.length != 0) {
                int amount = rect_data.length / 4;
                for (int i = 0; i < amount; i++) {
                    int x, y, w, h;
                    x = rect_data[i * 4];
                    y = rect_data[i * 4 + 1];
                    w = rect_data[i * 4 + 2];
                    h = rect_data[i * 4 + 3];
                    Rect r;
                    if (global) {
                        r = toGlobalRect(x, y, w, h);
                    } else {
                        r = new Rect(x, y, x + w, y + h);
                    }
                    if (r.contains(pt.x, pt.y)) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the index-th box of the layout actor's first logic box, or null for a null layout, a
     * negative index or too short data.
     */
    public Rect getActorLogicRectByIndex(ActorKS layout, int index, boolean global) {
        Rect r = null;
        if (layout != null && index >= 0) {
            r = getRectByIndex(layout.getLogicBox(0), index, global);
        }
        return r;
    }

    /**
     * Requires (index + 1) * 4 values, so index 2 needs at least 12.
     */
    public Rect getRectByIndex(int rect_data[], int index, boolean global) {
        Rect r = null;
        if (rect_data != null && index >= 0 && rect_data.length >= (index + 1) * 4) {
            int x, y, w, h;
            x = rect_data[index * 4];
            y = rect_data[index * 4 + 1];
            w = rect_data[index * 4 + 2];
            h = rect_data[index * 4 + 3];
            if (global) {
                r = toGlobalRect(x, y, w, h);
            } else {
                r = new Rect(x, y, x + w, y + h);
            }
        }
        return r;
    }

    /**
     * Turns a box in game coordinates into screen pixels. The position is scaled by the view's
     * ratio and then offset, and the size is only scaled. With ratio 1.5 and offset (10, 0), (100,
     * 50, 40, 20) becomes (160, 75, 220, 105).
     */
    public Rect toGlobalRect(int x, int y, int w, int h) {
        int s_x = (int) (x * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        int s_y = (int) (y * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        s_x += GameUI.getInstance().getBuffered_render_view().getGlobal_offset_x();
        s_y += GameUI.getInstance().getBuffered_render_view().getGlobal_offset_y();
        int s_w = (int) (w * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        int s_h = (int) (h * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        return new Rect(s_x, s_y, s_x + s_w, s_y + s_h);
    }

    /**
     * Same conversion as the four-value form, reading position and size from the Rect.
     */
    public Rect toGlobalRect(Rect r) {
        int x = r.left;
        int y = r.top;
        int w = r.width();
        int h = r.height();
        int s_x = (int) (x * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        int s_y = (int) (y * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        s_x += GameUI.getInstance().getBuffered_render_view().getGlobal_offset_x();
        s_y += GameUI.getInstance().getBuffered_render_view().getGlobal_offset_y();
        int s_w = (int) (w * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        int s_h = (int) (h * GameUI.getInstance().getBuffered_render_view().getGlobal_ratio());
        return new Rect(s_x, s_y, s_x + s_w, s_y + s_h);
    }

    /**
     * Registers the background tracks and effects under the names the play calls in this class
     * use. Music is set up before any state opens, because init_main_menu and later states start
     * tracks by name.
     */
    private void init_sound() {
        // sound_eff_num matches the number of effects registered below. The race tracks play at
        // half the default volume.
        main_manager.getSoundManager().init_sound_res(sound_eff_num);
        main_manager.getSoundManager().set_sound_bg("title", -1, SoundStorage.SOUND_DEFAULT_VOLUME);
        main_manager.getSoundManager().set_sound_bg("bgm1", -1, (int) (SoundStorage.SOUND_DEFAULT_VOLUME * 0.5));
        main_manager.getSoundManager().set_sound_bg("bgm3", -1, (int) (SoundStorage.SOUND_DEFAULT_VOLUME * 0.5));
        main_manager.getSoundManager().set_sound_bg("win", 1, SoundStorage.SOUND_DEFAULT_VOLUME);
        main_manager.getSoundManager().set_sound_bg("lose", 1, SoundStorage.SOUND_DEFAULT_VOLUME);
        main_manager.getSoundManager().set_sound_eff("eff_1");
        main_manager.getSoundManager().set_sound_eff("eff_2_1");
        main_manager.getSoundManager().set_sound_eff("eff_2_2");
        main_manager.getSoundManager().set_sound_eff("eff_3");
        main_manager.getSoundManager().set_sound_eff("eff_4");
        main_manager.getSoundManager().set_sound_eff("eff_5");
        main_manager.getSoundManager().set_sound_eff("eff_6");
        main_manager.getSoundManager().set_sound_eff("eff_7");
        main_manager.getSoundManager().set_sound_eff("eff_8");
        main_manager.getSoundManager().set_sound_eff("eff_9");
        main_manager.getSoundManager().set_sound_eff("eff_10_1");
        main_manager.getSoundManager().set_sound_eff("eff_10_2");
        main_manager.getSoundManager().set_sound_eff("eff_11");
    }

    /**
     * Plays eff_1 at default volume as the press sound of every button in this class.
     */
    public void play_select_sound_eff() {
        main_manager.getSoundManager().play_sound_eff("eff_1", SoundStorage.SOUND_DEFAULT_VOLUME, 0);
    }
}
