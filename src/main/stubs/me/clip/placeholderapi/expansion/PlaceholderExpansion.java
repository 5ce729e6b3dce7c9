// Stand-in for PlaceholderAPI's PlaceholderExpansion.
package me.clip.placeholderapi.expansion;

import org.bukkit.OfflinePlayer;

/**
 * Subclasses describe themselves through the three getters and build each placeholder's text in
 * onRequest from a player and parameter string.
 */
public abstract class PlaceholderExpansion {
    public abstract String getAuthor();

    public abstract String getIdentifier();

    public abstract String getVersion();

    public abstract String onRequest(OfflinePlayer player, String params);
}
