// Stand-in for a server with PlaceholderAPI and LuckPerms.
package net.luckperms.api;

import icarus.expirytime.ExpiryTime;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;
import net.luckperms.api.model.user.*;
import net.luckperms.api.node.Node;

public final class Server {

    /**
     * args[0] is the player name; each later argument is a node key, optionally followed by '='
     * and an ISO-8601 duration.
     */
    public static void main(String... args) {
        // For example "group.vip=PT47H" gives key "group.vip" expiring in 47 hours, while
        // "chat.color" has no '=' and so a null duration.
        var nodes = Stream.of(args).skip(1).map(arg -> arg.split("=")).map(node -> answer(Node.class, Map.of("getKey",
                a -> node[0], "getExpiryDuration", a -> node.length > 1 ? Duration.parse(node[1]) : null))).toList();
        var user = answer(User.class, Map.of("getNodes", a -> nodes));
        // A lookup for any other name returns null.
        var users = answer(UserManager.class, Map.of("getUser", a -> args[0].equals(a[0]) ? user : null));
        LuckPermsProvider.register(answer(LuckPerms.class, Map.of("getUserManager", a -> users)));
        System.out.println(new ExpiryTime().onRequest(() -> args[0], ""));
    }

    /**
     * Builds a proxy of the interface that answers each call by method name; a method missing from
     * the map throws NullPointerException.
     */
    private static <T> T answer(Class<T> type, Map<String, Function<Object[], ?>> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> answers.get(method.getName()).apply(args)));
    }
}
