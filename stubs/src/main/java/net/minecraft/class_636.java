// Stand-in for Minecraft's client interaction manager: it records each slot click and moves
// nothing, as no game server is rebuilt.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<String> clicks = new ArrayList<>();

    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        clicks.add("click sync " + syncId + " slot " + slot + " button " + button + " " + action);
    }
}
