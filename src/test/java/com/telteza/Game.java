package com.telteza;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support: starts the launcher game as Android does, reads what the game received (the engine
 * stand-in's "engine" lines) and catches the process exit that terminateProcess asks for.
 * Other engine settings: System.setProperty("engine.settings", settingsWith(…)) in @BeforeClass, restored in
 * @AfterClass.
 */
public final class Game {
	/** The example settings, which the build hands the engine. */
	public static final String SETTINGS = new File("stubs/engine/example.properties").getAbsolutePath();

	/** Thrown in place of System.exit while {@link #exitAsked} runs. */
	public static final class ExitAsked extends SecurityException {
	}

	/** A copy of the example settings with key set to value, for System.setProperty("engine.settings", …). */
	public static String settingsWith(String key, String value) throws IOException {
		Path file = Files.createTempFile("engine", ".properties");
		// Deleted when the JVM exits, so settings files do not pile up.
		file.toFile().deleteOnExit();
		StringBuilder text = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(Game.SETTINGS), StandardCharsets.UTF_8)) {
			// Every line already setting key is dropped, so the one appended after it is the only
			// one.
			text.append(line.startsWith(key + "=") ? "" : line + "\n");
		}
		Files.write(file, (text + key + "=" + value + "\n").getBytes(StandardCharsets.UTF_8));
		return file.toString();
	}

	public static GameActivity start() {
		// setup runs create, start and resume; the idle then runs what they posted.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		// Runs every main looper task now due; posted work otherwise waits.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The lines the game received, e.g. "-102 arg0=2 arg1=20 ...". */
	public static List<String> received() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine")) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** The lines received with that code. */
	public static List<String> received(int code) {
		List<String> lines = new ArrayList<>();
		for (String line : received()) {
			if (line.startsWith(code + " ")) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** Runs the job (and the main looper) and tells whether it asked to end the process. */
	@SuppressWarnings("removal")
	public static boolean exitAsked(Runnable job) {
		SecurityManager previous = System.getSecurityManager();
		// checkExit throws instead of allowing the exit, so System.exit comes back here as an
		// exception.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new ExitAsked();
			}

			// Every other permission is granted, so the job runs as it would with no manager.
			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			job.run();
			idle();
			return false;
		} catch (RuntimeException e) {
			// The exit may arrive wrapped by code that caught and rethrew it, so the whole cause
			// chain is searched.
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof ExitAsked) {
					return true;
				}
			}
			// Any other failure still fails the test.
			throw e;
		} finally {
			// Restored even when the job throws, so later tests can exit normally.
			System.setSecurityManager(previous);
		}
	}
}
