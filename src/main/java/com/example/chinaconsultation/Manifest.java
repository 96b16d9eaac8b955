/*
 * Constants naming the app's custom permissions, each prefixed with the app package, so code can
 * refer to them by String rather than retyping the names.
 */
package com.example.chinaconsultation;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.chinaconsultation.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.example.chinaconsultation.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.example.chinaconsultation.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.example.chinaconsultation.permission.PUSH_WRITE_PROVIDER";
    }
}
