package com.ZalriLin;

/**
 * A flat table of 16800 cells. Each listed index holds 4 and every other cell is 0. Readers must
 * index it with the same cell numbering and size, or lookups fall outside the array or land on the
 * wrong cell. The array is public and mutable, so writes from anywhere change it for every user.
 * Each index appears once, so the order of the assignments has no effect.
 */
public class Decoracion {
    public static int[] antorchas;

    static {
        // The length must stay at least one past the largest index set below, 15660, or class
        // initialisation throws.
        int[] arrayHelper = new int[16800];
        arrayHelper[432] = 4;
        arrayHelper[435] = 4;
        arrayHelper[444] = 4;
        arrayHelper[457] = 4;
        arrayHelper[483] = 4;
        arrayHelper[489] = 4;
        arrayHelper[496] = 4;
        arrayHelper[504] = 4;
        arrayHelper[515] = 4;
        arrayHelper[524] = 4;
        arrayHelper[533] = 4;
        arrayHelper[4062] = 4;
        arrayHelper[4069] = 4;
        arrayHelper[4082] = 4;
        arrayHelper[4088] = 4;
        arrayHelper[4103] = 4;
        arrayHelper[4108] = 4;
        arrayHelper[4126] = 4;
        arrayHelper[4132] = 4;
        arrayHelper[4148] = 4;
        arrayHelper[4155] = 4;
        arrayHelper[4163] = 4;
        arrayHelper[4169] = 4;
        arrayHelper[4175] = 4;
        arrayHelper[4181] = 4;
        arrayHelper[4187] = 4;
        arrayHelper[6317] = 4;
        arrayHelper[6320] = 4;
        arrayHelper[7143] = 4;
        arrayHelper[7151] = 4;
        arrayHelper[7157] = 4;
        arrayHelper[7166] = 4;
        arrayHelper[7172] = 4;
        arrayHelper[7179] = 4;
        arrayHelper[7186] = 4;
        arrayHelper[7193] = 4;
        arrayHelper[7199] = 4;
        arrayHelper[7206] = 4;
        arrayHelper[7218] = 4;
        arrayHelper[7221] = 4;
        arrayHelper[7238] = 4;
        arrayHelper[7241] = 4;
        arrayHelper[7244] = 4;
        arrayHelper[7251] = 4;
        arrayHelper[7254] = 4;
        arrayHelper[8286] = 4;
        arrayHelper[8289] = 4;
        arrayHelper[8292] = 4;
        arrayHelper[8295] = 4;
        arrayHelper[8298] = 4;
        arrayHelper[8301] = 4;
        arrayHelper[8309] = 4;
        arrayHelper[8324] = 4;
        arrayHelper[8612] = 4;
        arrayHelper[10223] = 4;
        arrayHelper[10233] = 4;
        arrayHelper[10237] = 4;
        arrayHelper[10246] = 4;
        arrayHelper[10251] = 4;
        arrayHelper[10282] = 4;
        arrayHelper[10283] = 4;
        arrayHelper[10318] = 4;
        arrayHelper[10331] = 4;
        arrayHelper[10342] = 4;
        arrayHelper[10347] = 4;
        arrayHelper[10505] = 4;
        arrayHelper[10510] = 4;
        arrayHelper[10629] = 4;
        arrayHelper[10634] = 4;
        arrayHelper[10816] = 4;
        arrayHelper[10835] = 4;
        arrayHelper[10836] = 4;
        arrayHelper[10883] = 4;
        arrayHelper[10884] = 4;
        arrayHelper[10912] = 4;
        arrayHelper[12293] = 4;
        arrayHelper[12302] = 4;
        arrayHelper[12575] = 4;
        arrayHelper[12580] = 4;
        arrayHelper[12857] = 4;
        arrayHelper[13337] = 4;
        arrayHelper[13341] = 4;
        arrayHelper[13351] = 4;
        arrayHelper[13355] = 4;
        arrayHelper[13366] = 4;
        arrayHelper[13370] = 4;
        arrayHelper[13374] = 4;
        arrayHelper[13398] = 4;
        arrayHelper[13403] = 4;
        arrayHelper[13614] = 4;
        arrayHelper[13624] = 4;
        arrayHelper[13628] = 4;
        arrayHelper[13638] = 4;
        arrayHelper[13642] = 4;
        arrayHelper[13658] = 4;
        arrayHelper[13662] = 4;
        arrayHelper[13671] = 4;
        arrayHelper[13676] = 4;
        arrayHelper[13686] = 4;
        arrayHelper[13691] = 4;
        arrayHelper[13696] = 4;
        arrayHelper[13710] = 4;
        arrayHelper[13716] = 4;
        arrayHelper[15658] = 4;
        arrayHelper[15660] = 4;
        antorchas = arrayHelper;
    }
}
