// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.ArrayList;
import java.util.List;

/** One row of the route table: HTTP method + path template ("api/qbanks/student/exam/{id}"). */
final class Route {
    final String method;
    final String template;
    final Endpoint endpoint;
    private final String[] parts;

    Route(String method, String template, Endpoint endpoint) {
        this.method = method;
        this.template = template;
        this.endpoint = endpoint;
        this.parts = template.split("/");
    }

    /** The path variables when path matches this template, else null. */
    List<String[]> match(String path) {
        String[] p = path.split("/");
        if (p.length != parts.length) return null;
        List<String[]> vars = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                if (p[i].isEmpty()) return null;
                vars.add(new String[]{parts[i].substring(1, parts[i].length() - 1), p[i]});
            } else if (!parts[i].equals(p[i])) {
                return null;
            }
        }
        return vars;
    }
}
