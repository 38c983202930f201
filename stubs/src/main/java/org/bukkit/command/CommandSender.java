// Stand-in for the server API's CommandSender: whoever types a command and gets messages.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
