// Stand-in for the Bukkit API's CommandSender, written from what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
