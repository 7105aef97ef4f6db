/*
 * Kinds of machine a ruin can run; the ruin saves its kind by constant name.
 */
package com.cytenex.cytenex.compressor;

public enum RuinMachineKind {SPIRIT_COMPRESSOR}
