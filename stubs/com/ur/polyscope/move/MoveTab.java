// Stand-in for the host program: com.ur.polyscope.move.MoveTab, plain.
package com.ur.polyscope.move;

public interface MoveTab {
    class Callback {
    }
}
