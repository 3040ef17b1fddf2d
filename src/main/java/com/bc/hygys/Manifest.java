/*
 * Exposes one permission name as a string constant so other code can refer to it by field instead
 * of by literal.
 */
package com.bc.hygys;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.bc.hygys.permission.JPUSH_MESSAGE";
    }
}
