// Stand-in for the server API's Score.
package org.bukkit.scoreboard;

public class Score {

    private int score;

    public void setScore(int value) {
        score = value;
    }

    public int getScore() {
        return score;
    }
}
