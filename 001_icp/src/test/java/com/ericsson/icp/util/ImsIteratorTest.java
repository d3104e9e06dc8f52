/*
 * Checks the service iterator a profile returns. Its elements come back in creation order,
 * stepping past the end keeps hasNext false, and reset returns to the first element.
 */
package com.ericsson.icp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.IService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** queryAllServices (none to iterate: an exception) and the iterator over a profile's services. */
public class ImsIteratorTest {

    @Test
    public void iteratorWalksAndResets() throws Exception {
        IPlatform platform = ICPFactory.createPlatform();
        IProfile profile = platform.createProfile("carol");
        // A profile without services throws "creat object error" instead of returning an empty
        // iterator.
        assertEquals("creat object error", assertThrows(Exception.class, profile::queryAllServices).getMessage());
        IService chat = profile.createService("+g.iterator.chat", "chat");
        IService game = profile.createService("+g.iterator.game", "game");

        IIterator services = profile.queryAllServices();
        List<String> ids = new ArrayList<>();
        // hasNext is true while the iterator stands on an element, so the loop reads the current
        // element before moving on.
        for (; services.hasNext(); services.next()) {
            IService service = (IService) services.getElement();
            ids.add(service.getServiceId());
            // Each element taken from the iterator is released on its own, apart from the services
            // created above.
            service.release();
        }
        assertEquals(List.of("+g.iterator.chat", "+g.iterator.game"), ids);
        // A further next past the end neither throws nor makes hasNext true.
        services.next();
        assertFalse(services.hasNext());
        services.reset();
        assertTrue(services.hasNext());
        IService first = (IService) services.getElement();
        assertEquals("+g.iterator.chat", first.getServiceId());

        first.release();
        services.release();
        chat.release();
        game.release();
        profile.release();
        platform.release();
    }
}
