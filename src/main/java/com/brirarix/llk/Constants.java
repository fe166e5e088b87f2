/*
 * Collects shared game constants: a debug tag, score-server endpoints, board margins, hint count,
 * animation durations, timing values, a reshuffle limit and string codes for three play modes.
 */
package com.brirarix.llk;

public interface Constants
{

	/** 全局调试标签 **/
	public static final String TAG = "llkdebug";

	public static final String APP_SERVER_URL = "http://scores.example/ranking";
	/**
	 * Submit and fetch endpoints are both built by appending to the same base.
	 */
	public static final String APP_SUBMIT_SCORE_URL = APP_SERVER_URL
			+ "/submitSocre.php";
	public static final String APP_FETCH_SCORE_URL = APP_SERVER_URL
			+ "/fetchSocre.php";

	public static final int MARGIN_LEFT = -15;
	public static final int MARGIN_TOP = 120;

	public static final int TOTAL_HINT_NUM = 4;

	/** 获取在线得分时使用的应用标识 **/
	public final static String ONLINE_SCORE_APP_KEY = "link";

	/** 获取在线得分时候的每页显示列表的大小 **/
	public final static int ONLINE_SCORE_PAGE_SIZE = 10;

	/** 游戏的移动动画时间* */
	public final static long TOGETHER_ANIMATE_TIME = 180;

	/** 游戏消除动画时间* */
	public final static long BOMB_ANIMATE_TIME = 100;

	public final static int SCORE_LENGTH = 6;

	public static final int BATTER_TIME = 7;
	public static final int TOTAL_TIME = 100;
	
	/**
	 * GameMap.reArrange makes its first TOTAL_SORT_NUM - 1 attempts with FillContent.reArrange,
	 * then switches to reArrange2.
	 */
	public static final int TOTAL_SORT_NUM = 4;

	public static final String PLAY_MODE_LIMIT_TIME_TYPE = "01";
	public static final String PLAY_MODE_BATTER_TYPE = "02";
	public static final String PLAY_MODE_LEVEL_TYPE = "03";
}
