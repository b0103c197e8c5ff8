/*
 * Builds a lookup table from each i.j constant's ordinal to a fixed case number from 1 to 8,
 * filled once when the class loads. TextMessage and VideoData refer to this class only as the
 * parameter type of their builder constructors.
 */
package app.proto;

import b.d.f.i;

public class ProtoSwitchMap {
    /**
     * Sized to the number of i.j constants, so every ordinal has a slot; unnamed constants keep 0.
     */
    public static final int[] methodSwitchMap = new int[i.j.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0.
        try {
            methodSwitchMap[i.j.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[i.j.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
