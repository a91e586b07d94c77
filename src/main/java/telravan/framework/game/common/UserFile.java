/*
 * Keeps one player's save data in static fields and stores it as four private files, each named by
 * a fixed prefix plus user_id. importUserFile allocates the arrays, then loads each group, falling
 * back to that group's init_ defaults when its file is absent; exportUserFile writes all four
 * groups back. Each group is packed with DataOutputStream, and write_info_data stores it behind a
 * length that get_info_data reads back. The format has no field tags, so every load must read in
 * exactly the order its save writes.
 */
package telravan.framework.game.common;

import com.openfeint.api.resource.CurrentUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import telravan.framework.main.MainManager;

public class UserFile {

	public final static String FILE_RACER = "kartof_racer";
	public final static String FILE_RECORD = "kartof_record";
	public final static String FILE_PROGRESS = "kartof_progress";
	public final static String FILE_OPENFEINT = "kartof_openfeint";

	public final static String USER_NAME_ANONYMITY = "anonymity";
	/**
	 * Part of every file name, so setting it before importUserFile switches to that user's files;
	 * with the default the racer file is "kartof_racer_anonymity".
	 */
	public static String user_id = USER_NAME_ANONYMITY;

	public static final String get_racer_file_path() {
		return FILE_RACER + "_" + user_id;
	}

	public static final String get_record_file_path() {
		return FILE_RECORD + "_" + user_id;
	}

	public static final String get_progress_file_path() {
		return FILE_PROGRESS + "_" + user_id;
	}

	public static final String get_openfeint_file_path() {
		return FILE_OPENFEINT + "_" + user_id;
	}

	/**
	 * Allocation must come first because the init_ and load_ methods fill existing arrays. The
	 * sizes fix the record layout: 3 characters by 3 levels, 3 by 12 ranks, 12 tracks, 7
	 * achievements and 3 passes.
	 */
	public final static void importUserFile() {

		level = new int[3][3];
		level_best_rank = new int[3][12];
		modeA_finish_time = new int[12];
		dialog = new boolean[3][4];
		level_open = new boolean[3][12];
		achievement = new boolean[7];
		level_past = new boolean[12];
		level_champion = new boolean[12];
		gamePass = new boolean[3];
		leaderboard_point = 0l;

		// Reset here as well so that a short file, which stops reading early, leaves defaults
		// rather than the previous user's values.
		first_race_finished = false;

		load_racer_info();
		load_record_info();
		load_progress_info();
		load_openfeint_info();

	}

	public final static void exportUserFile() {

		save_racer_info();
		save_record_info();
		save_progress_info();
		save_openfeint_info();

	}

	/**
	 * Only the record file is deleted, so the reload zeroes modeA_finish_time through
	 * init_record_info, while the other groups are re-read from their files and replace any
	 * unsaved in-memory changes.
	 */
	public static void clear_Record() {
		remove_info_data(get_record_file_path());
		importUserFile();
	}

	public static int gold;
	public static int[][] level_best_rank;
	public static int[][] level;

	private final static void init_racer_info() {
		gold = 0;
		// Rows are indexed by character, so c runs over 3 characters here and in every matching
		// loop.
		for (int c = 0; c < 3; c++) {
			for (int a = 0; a < 3; a++) {
				level[c][a] = 0;
			}
		}
		for (int c = 0; c < 3; c++) {
			for (int i = 0; i < 12; i++)
				level_best_rank[c][i] = 6;
		}
	}

	/**
	 * Layout is gold, then the 9 level values row by row, then the 36 best ranks: 46 ints, or 184
	 * bytes, plus the 4-byte length prefix on disk for 188.
	 */
	public final static void save_racer_info() {
		DataOutputStream dos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeInt(gold);
			for (int c = 0; c < 3; c++) {
				for (int a = 0; a < 3; a++) {
					dos.writeInt(level[c][a]);
				}
			}
			for (int c = 0; c < 3; c++) {
				for (int i = 0; i < 12; i++) {
					dos.writeInt(level_best_rank[c][i]);
				}
			}
			write_info_data(get_racer_file_path(), baos.toByteArray());
		} catch (Exception e) {

		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads in the same order save_racer_info writes. If get_info_data returns null, the
	 * ByteArrayInputStream constructor throws, and the catch leaves every field unchanged; a short
	 * array ends with EOFException after the fields already read.
	 */
	private final static void load_racer_info() {
		DataInputStream dis = null;
		if (has_info_data(get_racer_file_path())) {
			try {
				byte[] data = get_info_data(get_racer_file_path());
				dis = new DataInputStream(new ByteArrayInputStream(data));
				gold = dis.readInt();
				for (int c = 0; c < 3; c++) {
					for (int a = 0; a < 3; a++) {
						level[c][a] = dis.readInt();
					}
				}
				for (int c = 0; c < 3; c++) {
					for (int i = 0; i < 12; i++) {
						level_best_rank[c][i] = dis.readInt();
					}
				}
			} catch (Exception e) {

			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			init_racer_info();
		}
	}

	public static int[] modeA_finish_time;

	private final static void init_record_info() {
		for (int i = 0; i < 12; i++) {
			modeA_finish_time[i] = 0;
		}
	}

	/**
	 * Twelve ints, 48 bytes before the length prefix.
	 */
	private final static void save_record_info() {
		DataOutputStream dos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			for (int i = 0; i < 12; i++) {
				dos.writeInt(modeA_finish_time[i]);
			}
			write_info_data(get_record_file_path(), baos.toByteArray());
		} catch (Exception e) {

		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private final static void load_record_info() {
		DataInputStream dis = null;
		if (has_info_data(get_record_file_path())) {
			try {
				byte[] data = get_info_data(get_record_file_path());
				dis = new DataInputStream(new ByteArrayInputStream(data));
				for (int i = 0; i < 12; i++)
					modeA_finish_time[i] = dis.readInt();
			} catch (Exception e) {

			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			init_record_info();
		}
	}

	public static int character;
	public static int racePlace;
	public static int raceTrack;
	public static int currentLevel;
	public static boolean[][] dialog;
	public static boolean[][] level_open;

	private final static void init_progress_info() {
		// no character chosen yet: the main menu shows the story preview first
		character = -1;
		racePlace = 0;
		raceTrack = 0;
		currentLevel = 0;
		for (int c = 0; c < 3; c++) {
			for (int i = 0; i < 4; i++)
				dialog[c][i] = false;
			for (int i = 0; i < 12; i++)
				level_open[c][i] = false;
		}
	}

	/**
	 * Layout is four ints, then for each character its 4 dialog flags followed directly by its 12
	 * level_open flags; booleans take one byte, giving 16 + 3 × 16 = 64 bytes.
	 */
	public final static void save_progress_info() {
		DataOutputStream dos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeInt(character);
			dos.writeInt(racePlace);
			dos.writeInt(raceTrack);
			dos.writeInt(currentLevel);
			for (int c = 0; c < 3; c++) {
				for (int i = 0; i < 4; i++) {
					dos.writeBoolean(dialog[c][i]);
				}
				for (int i = 0; i < 12; i++) {
					dos.writeBoolean(level_open[c][i]);
				}
			}
			write_info_data(get_progress_file_path(), baos.toByteArray());
		} catch (Exception e) {

		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private final static void load_progress_info() {
		DataInputStream dis = null;
		if (has_info_data(get_progress_file_path())) {
			try {
				byte[] data = get_info_data(get_progress_file_path());
				dis = new DataInputStream(new ByteArrayInputStream(data));
				character = dis.readInt();
				racePlace = dis.readInt();
				raceTrack = dis.readInt();
				currentLevel = dis.readInt();
				// Fresh arrays replace the ones importUserFile made, so flags past the point where
				// a short read stops stay false.
				dialog = new boolean[3][4];
				level_open = new boolean[3][12];
				for (int c = 0; c < 3; c++) {
					for (int i = 0; i < 4; i++)
						dialog[c][i] = dis.readBoolean();
					for (int i = 0; i < 12; i++) {
						level_open[c][i] = dis.readBoolean();
					}
				}
			} catch (Exception e) {

			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			init_progress_info();
		}
	}

	/**
	 * Expects character in 0 to 2; the -1 set by init_progress_info would throw
	 * ArrayIndexOutOfBoundsException here.
	 */
	public static int getCharacterLevelOpenNum(int character) {
		int num = 0;
		for (int i = 0; i < 12; i++) {
			if (level_open[character][i])
				num++;
		}
		return num;
	}

	public static boolean first_race_finished;
	public static boolean[] achievement;
	public static boolean[] level_past;
	public static boolean[] level_champion;
	public static boolean[] gamePass;
	public static long leaderboard_point;
	public static CurrentUser current_user;

	private final static void init_openfeint_info() {
		first_race_finished = false;
		for (int i = 0; i < 7; i++) {
			achievement[i] = false;
		}
		for (int i = 0; i < 12; i++) {
			level_past[i] = false;
			level_champion[i] = false;
		}
		for (int i = 0; i < 3; i++) {
			gamePass[i] = false;
		}
		leaderboard_point = 0;
	}

	/**
	 * Layout is first_race_finished, 7 achievement flags, then 12 past/champion pairs interleaved
	 * per track, 3 pass flags and a long: 35 one-byte booleans plus 8 bytes makes 43.
	 */
	public final static void save_openfeint_info() {
		DataOutputStream dos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeBoolean(first_race_finished);
			for (int i = 0; i < 7; i++) {
				dos.writeBoolean(achievement[i]);
			}
			for (int i = 0; i < 12; i++) {
				dos.writeBoolean(level_past[i]);
				dos.writeBoolean(level_champion[i]);
			}
			for (int i = 0; i < 3; i++) {
				dos.writeBoolean(gamePass[i]);
			}
			dos.writeLong(leaderboard_point);
			write_info_data(get_openfeint_file_path(), baos.toByteArray());
		} catch (Exception e) {

		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The pair order per track must match save_openfeint_info; reading all past flags first would
	 * swap the two arrays.
	 */
	private final static void load_openfeint_info() {
		DataInputStream dis = null;
		if (has_info_data(get_openfeint_file_path())) {
			try {
				byte[] data = get_info_data(get_openfeint_file_path());
				dis = new DataInputStream(new ByteArrayInputStream(data));
				first_race_finished = dis.readBoolean();
				for (int i = 0; i < 7; i++) {
					achievement[i] = dis.readBoolean();
				}
				for (int i = 0; i < 12; i++) {
					level_past[i] = dis.readBoolean();
					level_champion[i] = dis.readBoolean();
				}
				for (int i = 0; i < 3; i++) {
					gamePass[i] = dis.readBoolean();
				}
				leaderboard_point = dis.readLong();
			} catch (Exception e) {

			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			init_openfeint_info();
		}
	}

	// Reads a length-prefixed block of bytes from the app's private file.
	private static byte[] get_info_data(String rmsName) {

		byte[] byteData = null;
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(MainManager.getInstance().getMain_app()
					.openFileInput(rmsName));

			// The prefix sizes the buffer, so a file reporting 46 ints should hold 184 bytes after
			// it. A negative prefix throws and null is returned.
			int num = dis.readInt();
			byteData = new byte[num];
			// If the file holds fewer bytes than the prefix says, readFully throws and the method
			// still returns the allocated array, with the unread tail left as zeros.
			dis.readFully(byteData);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		// Null here means the file could not be opened or the buffer could not be allocated.
		return byteData;
	}

	// Writes the data to the app's private file, prefixed by its length.
	private static void write_info_data(String rmsName, byte[] data) {

		// Null data leaves any existing file untouched.
		if (data == null) {

			return;

		} else {

			DataOutputStream dos = null;
			try {

				// Mode 0 is MODE_PRIVATE, so each save replaces the whole previous file rather
				// than appending.
				dos = new DataOutputStream(MainManager.getInstance()
						.getMain_app().openFileOutput(rmsName, 0));
				dos.writeInt(data.length);
				dos.write(data);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (dos != null) {
					try {
						dos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Only checks that the file opens; an empty or truncated file still counts as present, so the
	 * loader reads it instead of applying defaults.
	 */
	private static boolean has_info_data(String rmsName) {
		FileInputStream fis = null;
		try {
			fis = MainManager.getInstance().getMain_app()
					.openFileInput(rmsName);

			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void remove_info_data(String rmsName) {

		MainManager.getInstance().getMain_app().deleteFile(rmsName);

	}

	/**
	 * Out-of-range indexes such as -1 or 12 give false instead of throwing.
	 */
	public static boolean hasPastLevel(int level) {
		return level >= 0 && level < 12 ? level_past[level]
				: false;
	}

	/**
	 * Counts tracks with level_past set, from 0 to 12.
	 */
	public static int getLevelPastNum() {
		int ct = 0;
		for (int i = 0; i < 12; i++) {
			if (level_past[i])
				ct++;
		}
		return ct;
	}

	/**
	 * Same bounds rule as hasPastLevel, reading level_champion.
	 */
	public static boolean hasWinLevelChampion(int level) {
		return level >= 0 && level < 12 ? level_champion[level]
				: false;
	}

	/**
	 * Counts tracks with level_champion set, from 0 to 12.
	 */
	public static int getLevelChampionNum() {
		int ct = 0;
		for (int i = 0; i < 12; i++) {
			if (level_champion[i])
				ct++;
		}
		return ct;
	}

}
