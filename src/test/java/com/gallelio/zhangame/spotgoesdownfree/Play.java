/*
 * Reads a script of player commands and feeds each to one GameDriver, printing every line before
 * running it and printing the text dump for show. Blank lines are skipped. Unknown commands, and
 * lines with missing or unparseable numbers, print a notice and the script goes on.
 */
package com.gallelio.zhangame.spotgoesdownfree;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game on a 480 x 800 portrait phone and plays the commands of the file named by
 * -Dplay, one a line: wait S, tap X Y, tilt X, back, pause, resume, relaunch, show.
 * Run it with: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class Play {
	@Test
	public void play() throws IOException {
		GameDriver game = new GameDriver();
		// Without -Dplay the property is null and Paths.get throws, failing the run before any
		// command.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			String[] words = line.trim().split("\\s+");
			// Splitting a trimmed blank line gives one empty word, which is how blank lines are
			// caught.
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				switch (words[0]) {
					case "wait": game.waitSeconds(Double.parseDouble(words[1])); break;
					case "tap": game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
					case "tilt": game.tilt(Float.parseFloat(words[1])); break;
					case "back": game.back(); break;
					case "pause": game.controller.pause(); break;
					case "resume": game.controller.resume(); break;
					case "relaunch": game.relaunch(); break;
					case "show": System.out.print(game.show()); break;
					default: System.out.println("cannot read this line; skipped");
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("cannot read this line; skipped");
			}
		}
	}
}
