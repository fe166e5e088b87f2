package com.brirarix.llk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Reshuffles a board's images in place: cells holding 0 stay empty, and the other cells keep the
 * same images among them.
 */
public class FillContent {

	public static Random random = new Random();

	public static void reArrange(int[][] src) {
		List<Integer> images = new ArrayList<Integer>();
		for (int[] row : src) {
			for (int image : row) {
				if (image != 0) {
					images.add(image);
				}
			}
		}
		Collections.shuffle(images, random);
		int next = 0;
		for (int[] row : src) {
			for (int x = 0; x < row.length; x++) {
				if (row[x] != 0) {
					row[x] = images.get(next++);
				}
			}
		}
	}

	/**
	 * Fallback of {@link GameMap#reArrange}: every new shuffle is again uniform, so each try can
	 * put an equal pair on two cells that connect, and the retries end.
	 */
	public static void reArrange2(int[][] src) {
		reArrange(src);
	}
}
