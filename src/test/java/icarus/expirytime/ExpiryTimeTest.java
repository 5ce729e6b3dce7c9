/*
 * Sets up Steve with a 47-hour vip group, then checks ExpiryTime's placeholder output.
 */
package icarus.expirytime;

import net.luckperms.api.Server;

public class ExpiryTimeTest {

    public void testTemporaryGroup() {
        Server.main("Steve", "chat.color", "group.default", "group.vip=PT47H");
        assert "1д.".equals(new ExpiryTime().onRequest(() -> "Steve", ""));
    }
}
