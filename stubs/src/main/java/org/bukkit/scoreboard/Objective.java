// Stand-in for the server API's Objective: a title and a score per entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;
    private String displayName;

    public void setDisplaySlot(DisplaySlot displaySlot) {
        slot = displaySlot;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The entry's score; one entry has one score, so equal texts share a line. */
    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, key -> new Score());
    }

    /** The entries from the highest score down, as a sidebar shows them. */
    public List<String> lines() {
        List<String> lines = new ArrayList<>(scores.keySet());
        lines.sort((a, b) -> scores.get(b).getScore() - scores.get(a).getScore());
        return lines;
    }
}
