package leaderboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the outside sign-in and leaderboard service, which is not rebuilt here. It keeps
 * the scores handed to it in memory and prints them; nothing goes over the network.
 */
public class Leaderboard {

	private final Map<String, List<Integer>> scoresByMode = new TreeMap<String, List<Integer>>();

	/** params: the score, then the mode code. */
	public void submit(String... params) {
		int score = Integer.parseInt(params[0]);
		String mode = params[1];
		System.out.println("leaderboard: score " + score + " in mode " + mode);
		if (!scoresByMode.containsKey(mode)) {
			scoresByMode.put(mode, new ArrayList<Integer>());
		}
		scoresByMode.get(mode).add(score);
	}

	/** Prints the kept scores of each mode, best first. */
	public void open(String... params) {
		System.out.println("leaderboard: " + scoresByMode.size() + " mode(s)");
		for (Map.Entry<String, List<Integer>> entry : scoresByMode.entrySet()) {
			List<Integer> scores = new ArrayList<Integer>(entry.getValue());
			Collections.sort(scores, Collections.reverseOrder());
			System.out.println("leaderboard: mode " + entry.getKey() + ": " + scores);
		}
	}
}
