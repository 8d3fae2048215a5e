// Stand-in for the host program: com.ur.util.logging.Log, plain.
package com.ur.util.logging;

public class Log {
    enum Level {
        DEBUG
    }
}
