package telravan.framework.openfeint;

/**
 * 这个项继承 接口 其中所有的成员变是 public static final 的
 * 
 */
public interface ConstOpenFeint {

	// ------------ 排行榜 ------------
	
	/**
	 * 排行榜里 每个关卡计算积分的基数 (过关 / 冠军)
	 */
	static final int LEADERBOARD_POINT_LEVEL_PAST[] = 
		{500,600,700,1000,1100,1200,1500,1600,1700,2000,2100,2200};			
	
	/**
	 * Champion base per level, paired by index with LEADERBOARD_POINT_LEVEL_PAST (twelve entries
	 * each), so adding a level means extending both arrays. Fields of an interface are implicitly
	 * public static final, so any class implementing ConstOpenFeint can use these names
	 * unqualified.
	 */
	static final int LEADERBOARD_POINT_LEVEL_CHAMPION[] = 
		{500,500,500,500,500,500,500,500,500,500,500,500};
	
	/**
	 * 主排行榜ID
	 */
	static final String LEADERBOARD_ID_极速先锋 = "916951062";

	/**
	 * 进入排行榜基本积分
	 */
	static final int LEADERBOARD_POINT_BASE = 1000;

	/**
	 * 新记录的积分
	 */
	static final int LEADERBOARD_POINT_NEW_RECORD = 500;
	
	
	// ------------ 成就 ------------

	/**
	 * 成就数量
	 */
	static final int ACHIEVEMENT_NUM = 7;
	
	/**
	 * 积分 转在 显示积分转化 系数
	 */
	static final int ACHIEVEMENT_POINT_RATIO = 10;
	
	
	// 1
	static final String ACHIEVEMENT_ID_小试身手 = "1073553632";
	/**
	 * 小试身手 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_小试身手 = 50;
	

	// 2
	static final String ACHIEVEMENT_ID_我是冠军 = "1073553642";
	/**
	 * 我是冠军 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_我是冠军 = 50;


	// 3
	static final String ACHIEVEMENT_ID_我经常是冠军 = "1073553652";
	/**
	 * 我经常是冠军 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_我经常是冠军 = 100;


	// 4
	static final String ACHIEVEMENT_ID_我永远是冠军 = "1073553692";
	/**
	 * 我永远是冠军 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_我永远是冠军 = 200;


	// 5
	static final String ACHIEVEMENT_ID_最爱小米 = "1073553662";
	/**
	 * 最爱小米 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_最爱小米 = 200;


	// 6
	static final String ACHIEVEMENT_ID_最爱嘟嘟 = "1073553672";
	/**
	 * 最爱嘟嘟 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_最爱嘟嘟 = 200;


	// 7
	static final String ACHIEVEMENT_ID_最爱小怪物 = "1073553682";
	/**
	 * 最爱小怪物 - 成就积分
	 */
	static final int ACHIEVEMENT_POINT_最爱小怪物 = 200;

	
	
}
