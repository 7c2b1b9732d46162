package com.welmenix.solnenia.host;

import com.welmenix.solnenia.server.StandInServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way its users run it here: Robolectric boots an Android 35 device in this JVM, the stand-in server starts, the
 * launcher activity of the manifest is started, then steps are read from stdin (or from the file named by
 * -Dapp.steps=...) and carried out until EOF or "quit".
 */
public final class AppHost {
    private AppHost() {}

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (System.getProperty("robolectric.graphicsMode") == null) {
            // real drawing (screenshots) needs Robolectric's native runtime for this OS and arch
            String os = System.getProperty("os.name").toLowerCase().contains("mac") ? "mac" : "linux";
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            String lib = "native/" + os + "/" + arch + "/librobolectric-nativeruntime." + (os.equals("mac") ? "dylib" : "so");
            boolean nativeOk = AppHost.class.getClassLoader().getResource(lib) != null;
            if (!nativeOk) System.err.println("no " + lib + " on the class path: legacy graphics, screenshots stay blank");
            System.setProperty("robolectric.graphicsMode", nativeOk ? "NATIVE" : "LEGACY");
        }
        // the app talks to the backend stand-in on this machine unless -Dsolnenia.server names another
        StandInServer server = null;
        if (System.getProperty("solnenia.server") == null) {
            server = StandInServer.start(0);
            System.setProperty("solnenia.server", server.baseUrl());
        }
        Result r = new JUnitCore().run(AppSession.class);
        if (server != null) server.stop();
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric leaves non-daemon threads behind; end the JVM explicitly with the outcome
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
