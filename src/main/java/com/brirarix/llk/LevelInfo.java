/*
 * Describes one level and builds it from a level index. Indices up to 20 are read as a one-line
 * JSON object from an internal .lvl file. Higher indices are generated, with random direction and
 * board size and with time, hint and sort counts that shrink as the index grows. Indices past
 * MAX_LEVELS fall back to level 1. finishLevel saves progress through Config and then loads the
 * following level, and nextLevel tells callers whether one exists.
 */
package com.brirarix.llk;

import com.badlogic.gdx.Gdx;
import com.brirarix.lib.base.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Random;

import org.stringtree.json.JSONReader;

public class LevelInfo {
	//文件目录
	public static final String fileNamePattern0 = "data/lvl/0%s.lvl";
	public static final String fileNamePattern1 = "data/lvl/%s.lvl";
	public static final int OLD_MAX_LEVELS = 70;
	/**
	 * Last level: larger indices load level 1's file, nextLevel reports false here, and
	 * LevelScreen computes its page count from this value.
	 */
	public static final int MAX_LEVELS = 288;
	public int lvl;//级别序号
	public String levelId;//级别ID
	public String name;//级别名称
	public int time;//时间
	public int hint;//提示次数
	public int sort;//整理次数
	public Direction direction;//方向
	public int picNum;//图片数量
	public int rows;//级别行数
	public int cols;//级别列数
	public int marginLeft;//地图左边距
	public int marginTop;//地图上边距
	
	
	/**
	 * 根据级别索引获取级别信息
	 * @param levelIndex
	 * @return
	 */
	public static LevelInfo getLevelInfoByLevelIndex(int levelIndex){		
		LevelInfo levelInfo =  new LevelInfo();	
		// lvl keeps the requested index even when the index is reset to 1 below, so level 289
		// loads level 1's data but still reports lvl 289.
		levelInfo.lvl = levelIndex;

		if(levelIndex > MAX_LEVELS){
			levelIndex = 1;
		} 
		
		//前20关从文件读取，之后自动生成
		if(levelIndex > 20){
			levelInfo = autoGenerate(levelIndex);
		} else {
			BufferedReader in = null;
			String levelInfoStr = null;
			try {			

				in = new BufferedReader(new InputStreamReader(Gdx.files.internal(getLevelFileNameByLevel(levelIndex)).read()));
				// Only the first line is read, so the whole level must be a single-line JSON
				// object; any read failure leaves levelInfoStr null.
				levelInfoStr = in.readLine();
			} catch (Exception e) {				
			}finally{
				if(in != null){
					try {
						in.close();
					} catch (IOException e) {						
					}
				}
			}
			
			if(levelInfoStr == null || "".equals(levelInfoStr)){
				// A missing, unreadable or empty file makes the method return null, so callers
				// must check the result.
				levelInfo = null;
			} else {
				parseLevelInfo(levelInfo,levelInfoStr);
			}	
		}
		

		return levelInfo;
	}
	
	/**
	 * 根据级别序号 自动生成级别 这些级别取图片前若干个 
	 * @param levelIndex
	 * @return
	 */
	private static LevelInfo autoGenerate(int levelIndex){
		Random r = new Random();
		LevelInfo levelInfo = new LevelInfo();
		levelInfo.lvl = levelIndex;
		levelInfo.name = levelIndex + "";
		
		// nextInt() can be negative, so the remainder's sign is dropped: d is 0 to 3.
		int d = Math.abs((r.nextInt()+levelIndex)%4);
		switch (d) {
		case 0:
			levelInfo.direction = Direction.down;
			break;
		case 1:
			levelInfo.direction = Direction.up;
			break;
		case 2:
			levelInfo.direction = Direction.left;
			break;
		case 3:
			levelInfo.direction = Direction.right;
			break;
		default:
			break;
		}

		
		
		// Worked example: level 21 gets 85-4 = 81 seconds, level 288 gets 85-57 = 28.
		levelInfo.time = 85-(levelIndex/5);
		if(levelInfo.time < 6){
			levelInfo.time = r.nextInt(6)+6; //6-11
		}
		
		// Hints drop by one every 30 levels: 3 up to level 29, 2 for 30 to 59, 1 for 60 to 89,
		// then a random 0 or 1; sort follows the same rule with its own random draw.
		levelInfo.hint = 3 - (levelIndex/30);
		if(levelInfo.hint <= 0){
			levelInfo.hint = r.nextInt(2);//0,1
		}
		levelInfo.sort =  3 - (levelIndex/30);
		if(levelInfo.sort <= 0){
			levelInfo.sort = r.nextInt(2);//0,1
		}

		// The board is 6 or 4 columns by 9 or 8 rows, each chosen with even odds; marginLeft,
		// marginTop and levelId keep their defaults for generated levels.
		levelInfo.cols =  6 - ((r.nextInt(2)==1)? 2:0);
		levelInfo.rows =  9 - ((r.nextInt(2)==1)? 1:0);
		// One extra picture every ten levels, e.g. level 50 uses 31, capped at GameMap.PIC_NUMS.
		levelInfo.picNum = 26+(levelIndex/10);
		
		if(levelInfo.picNum > GameMap.PIC_NUMS){
			levelInfo.picNum = GameMap.PIC_NUMS;
		}
		
		
		return levelInfo;
	}
	
	
	private static void parseLevelInfo(LevelInfo levelInfo,String levelInfoString) {
		JSONReader jsonReader = new JSONReader();		
		@SuppressWarnings("unchecked")
		HashMap<String,Object> obj = (HashMap<String,Object>)jsonReader.read(levelInfoString);
		
		levelInfo.levelId = String.valueOf(obj.get("levelId"));
		levelInfo.name = String.valueOf(obj.get("name"));
		// Each number goes through String.valueOf and Long parsing, so values must be integral; a
		// missing key becomes the text null and the parse throws.
		levelInfo.time = new Long(String.valueOf(obj.get("time"))).intValue();
		levelInfo.hint = new Long(String.valueOf(obj.get("hint"))).intValue();
		levelInfo.sort = new Long(String.valueOf(obj.get("sort"))).intValue();
		
		//不认识的方位类型 设置为null
		try {
			levelInfo.direction = Direction.valueOf(String.valueOf(obj.get("direction")));
		} catch (Exception e) {
			levelInfo.direction =null;
		}
		
		
		levelInfo.picNum = new Long(String.valueOf(obj.get("picNum"))).intValue();
		levelInfo.rows = new Long(String.valueOf(obj.get("rows"))).intValue();
		levelInfo.cols = new Long(String.valueOf(obj.get("cols"))).intValue();
		levelInfo.marginLeft = new Long(String.valueOf(obj.get("marginLeft"))).intValue();
		levelInfo.marginTop = new Long(String.valueOf(obj.get("marginTop"))).intValue();
		
		
	}

	public void setDirection(String value){
	}
	
	
	private static String getLevelFileNameByLevel(int levelIndex){
		if(levelIndex < 10){
			// Level 5 formats to data/lvl/05.lvl and level 12 to data/lvl/12.lvl.
			return String.format(fileNamePattern0, levelIndex);
		} 
		return String.format(fileNamePattern1, levelIndex);
	}
	
	/**
	 * 通过一个关卡 获得下一个关卡的信息
	 * @param curLevelInfo
	 * @return
	 */
	public static LevelInfo finishLevel(LevelInfo curLevelInfo){
		// Progress is saved before the next level is loaded, so it is unlocked even if its info
		// comes back null. A replayed earlier level locks nothing that was already unlocked.
		Config.updateCurLevel(curLevelInfo.lvl + 1);//完成了，下一个
		Config.updateMaxUnLockLevel(Math.max(Config.maxUnLockLevel, curLevelInfo.lvl + 1));		
		return getLevelInfoByLevelIndex(curLevelInfo.lvl + 1);
	}


	public boolean nextLevel() {
		// Only the final level 288 reports that no level follows.
		return lvl != MAX_LEVELS;
	}

	public static void main(String[] args) {
		System.out.println(Direction.valueOf("up").name);
		System.out.println(Direction.valueOf("down").name);
		System.out.println(Direction.valueOf(""));
	}
}
