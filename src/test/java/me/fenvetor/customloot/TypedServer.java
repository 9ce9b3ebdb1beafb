/*
 * Test helper: the stand-in server with the plugin enabled on an empty plugins/CustomMobLoot/,
 * and the lines typed into it; type returns what was printed since the last call.
 */
package me.fenvetor.customloot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

class TypedServer {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream out = new PrintStream(printed, true);
	StandInServer server;

	TypedServer() throws Exception {
		File[] files = new File("plugins/CustomMobLoot").listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
		server = new StandInServer(out);
		printed.reset();
	}

	String type(String... lines) {
		for (String line : lines)
			server.run(line);
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}

	String restart() throws Exception {
		server.run("stop");
		server = new StandInServer(out);
		return type();
	}

	String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/CustomMobLoot", name).toPath()), StandardCharsets.UTF_8);
	}

	void write(String name, String text) throws IOException {
		Files.write(new File("plugins/CustomMobLoot", name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
