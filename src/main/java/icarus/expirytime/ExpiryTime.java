package icarus.expirytime;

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
        if (player == null) {
            return null;
        }
        // A player without a name throws here rather than returning null.
        User user = LuckPermsProvider.get().getUserManager().getUser(Objects.requireNonNull(player.getName()));
        // users that LuckPerms has not loaded are not available here
        if (user == null) {
            return null;
        }
        // The first group node decides the result, so the group shown depends on the order
        // getNodes returns.
        for (Node node: user.getNodes()) {
            if (node.getKey().startsWith("group.") && Objects.nonNull(node.getExpiryDuration())) {
                // toDays truncates, so 36 hours left shows as 1.
                return node.getExpiryDuration().toDays() + "д.";
            } else if (node.getKey().startsWith("group.") && !Objects.nonNull(node.getExpiryDuration())) {
                return "∞";
            }
        }
        return null;
    }
}
