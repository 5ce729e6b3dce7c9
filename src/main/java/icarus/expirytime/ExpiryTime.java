/*
 * Turns a player's placeholder into how long their LuckPerms group lasts. It finds the player's
 * loaded LuckPerms user and sorts nodes with an expiry ahead of permanent ones. The first group
 * node then gives whole days left with a suffix, or an infinity sign if it is permanent.
 */
package icarus.expirytime;

import java.util.Comparator;
import java.util.Objects;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

public final class ExpiryTime extends PlaceholderExpansion {

    @Override
    public @NotNull String getAuthor() {
        return "Example Author";
    }

    @Override
    public @NotNull String getIdentifier() {
        return "expirytime";
    }

    @Override
    public @NotNull String getVersion() {
        return "1.0.0";
    }

    @Override
    public String onRequest(OfflinePlayer player, @NotNull String params) {
        // The params text is never read, so every placeholder under this identifier gives the same
        // result.
        if (player == null || player.getName() == null) {
            return null;
        }
        User user = LuckPermsProvider.get().getUserManager().getUser(Objects.requireNonNull(player.getName()));
        // users that LuckPerms has not loaded are not available here
        if (user == null) {
            return null;
        }
        // Temporary groups go first, whatever the order
        // getNodes returns.
        for (Node node: user.getNodes().stream().sorted(Comparator.comparing(n -> n.getExpiryDuration() == null)).toList()) {
            if (node.getKey().startsWith("group.") && Objects.nonNull(node.getExpiryDuration())) {
                // toDays drops partial days, so 36 hours left returns "1д.".
                return node.getExpiryDuration().toDays() + "д.";
            } else if (node.getKey().startsWith("group.") && !Objects.nonNull(node.getExpiryDuration())) {
                return "∞";
            }
        }
        return null;
    }
}
