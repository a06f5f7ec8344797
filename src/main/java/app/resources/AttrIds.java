package app.resources;

/**
 * Attribute id groups, each followed by the indices of its entries.
 */
public final class AttrIds {
    public static final int[] attrGroup01 = {2130968640, 2130968647, 2130968648, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835,
            2130968836, 2130968875, 2130968893, 2130968894, 2130968925, 2130969042, 2130969050, 2130969056,
            2130969057, 2130969061, 2130969072, 2130969094, 2130969210, 2130969329, 2130969375, 2130969382,
            2130969383, 2130969486, 2130969490, 2130969606, 2130969620};
    public static final int attrGroup01Index0 = 0;
    public static final int attrGroup01Index1 = 1;
    public static final int attrGroup01Index2 = 2;
    public static final int attrGroup01Index3 = 3;
    public static final int attrGroup01Index7 = 7;
    public static final int attrGroup01Index9 = 9;
    public static final int attrGroup01Index10 = 10;
    public static final int attrGroup01Index12 = 12;
    public static final int attrGroup01Index13 = 13;
    public static final int attrGroup01Index14 = 14;
    public static final int attrGroup01Index15 = 15;
    public static final int attrGroup01Index17 = 17;
    public static final int attrGroup01Index20 = 20;
    public static final int attrGroup01Index22 = 22;
    public static final int attrGroup01Index25 = 25;
    public static final int attrGroup01Index26 = 26;
    public static final int attrGroup01Index27 = 27;
    public static final int attrGroup01Index28 = 28;

    public static final int[] attrGroup02 = {16842931};
    public static final int attrGroup02Index0 = 0;

    public static final int[] attrGroup03 = {16843071};
    public static final int attrGroup03Index0 = 0;

    public static final int[] attrGroup04 = new int[0];

    public static final int[] attrGroup05 = {2130968640, 2130968647, 2130968768, 2130969042, 2130969490, 2130969620};
    public static final int attrGroup05Index0 = 0;
    public static final int attrGroup05Index2 = 2;
    public static final int attrGroup05Index3 = 3;
    public static final int attrGroup05Index4 = 4;
    public static final int attrGroup05Index5 = 5;

    public static final int[] attrGroup06 = {2130968952, 2130969078};

    public static final int[] attrGroup07 = {16842994, 2130968701, 2130968704, 2130969199, 2130969200, 2130969325, 2130969435, 2130969443};
    public static final int attrGroup07Index0 = 0;
    public static final int attrGroup07Index1 = 1;
    public static final int attrGroup07Index2 = 2;
    public static final int attrGroup07Index3 = 3;
    public static final int attrGroup07Index4 = 4;
    public static final int attrGroup07Index5 = 5;
    public static final int attrGroup07Index6 = 6;
    public static final int attrGroup07Index7 = 7;

    public static final int[] attrGroup08 = new int[0];

    public static final int[] attrGroup09 = {16843033, 2130969456, 2130969603, 2130969604};
    public static final int attrGroup09Index1 = 1;
    public static final int attrGroup09Index2 = 2;
    public static final int attrGroup09Index3 = 3;

    public static final int[] attrGroup10 = {16843074, 2130969599, 2130969600, 2130969601};
    public static final int attrGroup10Index0 = 0;
    public static final int attrGroup10Index1 = 1;
    public static final int attrGroup10Index2 = 2;
    public static final int attrGroup10Index3 = 3;

    public static final int[] attrGroup11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int attrGroup11Index0 = 0;
    public static final int attrGroup11Index1 = 1;
    public static final int attrGroup11Index2 = 2;
    public static final int attrGroup11Index3 = 3;
    public static final int attrGroup11Index4 = 4;
    public static final int attrGroup11Index5 = 5;
    public static final int attrGroup11Index6 = 6;

    public static final int[] attrGroup12 = {16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968911, 2130968912, 2130968913, 2130968914, 2130968929, 2130968985,
            2130969021, 2130969030, 2130969120, 2130969192, 2130969532, 2130969581};
    public static final int attrGroup12Index1 = 1;
    public static final int attrGroup12Index2 = 2;
    public static final int attrGroup12Index3 = 3;
    public static final int attrGroup12Index4 = 4;
    public static final int attrGroup12Index5 = 5;
    public static final int attrGroup12Index6 = 6;
    public static final int attrGroup12Index7 = 7;
    public static final int attrGroup12Index8 = 8;
    public static final int attrGroup12Index9 = 9;
    public static final int attrGroup12Index10 = 10;
    public static final int attrGroup12Index11 = 11;
    public static final int attrGroup12Index12 = 12;
    public static final int attrGroup12Index13 = 13;
    public static final int attrGroup12Index14 = 14;
    public static final int attrGroup12Index15 = 15;
    public static final int attrGroup12Index18 = 18;
    public static final int attrGroup12Index19 = 19;

    public static final int[] attrGroup13 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968632,
            2130968674, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968705, 2130968706,
            2130968722, 2130968733, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968807, 2130968809, 2130968819, 2130968846, 2130968890, 2130968891, 2130968892,
            2130968896, 2130968901, 2130968918, 2130968919, 2130968922, 2130968923, 2130968924, 2130969056,
            2130969070, 2130969195, 2130969196, 2130969197, 2130969198, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969353, 2130969354,
            2130969355, 2130969374, 2130969376, 2130969387, 2130969389, 2130969390, 2130969391, 2130969409,
            2130969410, 2130969411, 2130969412, 2130969453, 2130969454, 2130969497, 2130969555, 2130969557,
            2130969558, 2130969559, 2130969561, 2130969562, 2130969563, 2130969564, 2130969570, 2130969571,
            2130969623, 2130969624, 2130969626, 2130969627, 2130969661, 2130969670, 2130969671, 2130969672,
            2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679};
    public static final int attrGroup13Index0 = 0;
    public static final int attrGroup13Index1 = 1;
    public static final int attrGroup13Index86 = 86;
    public static final int attrGroup13Index116 = 116;
    public static final int attrGroup13Index117 = 117;
    public static final int attrGroup13Index118 = 118;
    public static final int attrGroup13Index119 = 119;
    public static final int attrGroup13Index120 = 120;
    public static final int attrGroup13Index121 = 121;
    public static final int attrGroup13Index122 = 122;
    public static final int attrGroup13Index123 = 123;
    public static final int attrGroup13Index124 = 124;
    public static final int attrGroup13Index125 = 125;
    public static final int attrGroup13Index126 = 126;

    public static final int[] attrGroup14 = {2130968618};
    public static final int attrGroup14Index0 = 0;

    public static final int[] attrGroup15 = {16843016, 2130968719, 2130968720, 2130968721};
    public static final int attrGroup15Index0 = 0;
    public static final int attrGroup15Index1 = 1;
    public static final int attrGroup15Index2 = 2;
    public static final int attrGroup15Index3 = 3;

    public static final int[] attrGroup16 = {16843015, 2130968698, 2130968707, 2130968708};
    public static final int attrGroup16Index0 = 0;
    public static final int attrGroup16Index1 = 1;
    public static final int attrGroup16Index2 = 2;
    public static final int attrGroup16Index3 = 3;

    public static final int[] attrGroup17 = {2130968629, 2130968630, 2130968657, 2130968780, 2130968910, 2130969036, 2130969452, 2130969584};
    public static final int attrGroup17Index0 = 0;
    public static final int attrGroup17Index1 = 1;
    public static final int attrGroup17Index2 = 2;
    public static final int attrGroup17Index3 = 3;
    public static final int attrGroup17Index4 = 4;
    public static final int attrGroup17Index5 = 5;
    public static final int attrGroup17Index6 = 6;
    public static final int attrGroup17Index7 = 7;

    public static final int[] attrGroup18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968894, 2130968899, 2130969272, 2130969431};
    public static final int attrGroup18Index0 = 0;
    public static final int attrGroup18Index1 = 1;
    public static final int attrGroup18Index2 = 2;
    public static final int attrGroup18Index3 = 3;
    public static final int attrGroup18Index4 = 4;
    public static final int attrGroup18Index5 = 5;
    public static final int attrGroup18Index6 = 6;
    public static final int attrGroup18Index7 = 7;
    public static final int attrGroup18Index8 = 8;

    public static final int[] attrGroup19 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] attrGroup20 = {16843436, 16843437};
    public static final int attrGroup20Index0 = 0;
    public static final int attrGroup20Index1 = 1;

    public static final int[] attrGroup21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int attrGroup21Index0 = 0;
    public static final int attrGroup21Index1 = 1;
    public static final int attrGroup21Index2 = 2;
    public static final int attrGroup21Index3 = 3;
    public static final int attrGroup21Index4 = 4;
    public static final int attrGroup21Index5 = 5;

    public static final int[] attrGroup22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968620, 2130968830,
            2130969067, 2130969068, 2130969336, 2130969429, 2130969629};
    public static final int attrGroup22Index0 = 0;
    public static final int attrGroup22Index1 = 1;
    public static final int attrGroup22Index2 = 2;
    public static final int attrGroup22Index3 = 3;
    public static final int attrGroup22Index4 = 4;
    public static final int attrGroup22Index5 = 5;
    public static final int attrGroup22Index6 = 6;
    public static final int attrGroup22Index7 = 7;
    public static final int attrGroup22Index8 = 8;
    public static final int attrGroup22Index9 = 9;
    public static final int attrGroup22Index10 = 10;
    public static final int attrGroup22Index11 = 11;
    public static final int attrGroup22Index12 = 12;
    public static final int attrGroup22Index13 = 13;
    public static final int attrGroup22Index14 = 14;
    public static final int attrGroup22Index15 = 15;
    public static final int attrGroup22Index16 = 16;
    public static final int attrGroup22Index17 = 17;
    public static final int attrGroup22Index18 = 18;
    public static final int attrGroup22Index19 = 19;
    public static final int attrGroup22Index20 = 20;
    public static final int attrGroup22Index21 = 21;
    public static final int attrGroup22Index22 = 22;

    public static final int[] attrGroup23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969380, 2130969480};
    public static final int attrGroup23Index1 = 1;
    public static final int attrGroup23Index5 = 5;
    public static final int attrGroup23Index7 = 7;
    public static final int attrGroup23Index8 = 8;

    public static final int[] attrGroup24 = {16843126, 16843465, 2130969343};
    public static final int attrGroup24Index0 = 0;
    public static final int attrGroup24Index2 = 2;

    public static final int[] attrGroup25 = {2130969466};

    public static final int[] attrGroup26 = {2130969345, 2130969351};
    public static final int attrGroup26Index0 = 0;
    public static final int attrGroup26Index1 = 1;

    public static final int[] attrGroup27 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968622, 2130968623,
            2130968633, 2130968761, 2130968822, 2130968884, 2130969038, 2130969041, 2130969049, 2130969069,
            2130969122, 2130969384, 2130969385, 2130969406, 2130969407, 2130969408, 2130969485, 2130969494,
            2130969656, 2130969663};
    public static final int attrGroup27Index1 = 1;
    public static final int attrGroup27Index2 = 2;
    public static final int attrGroup27Index5 = 5;
    public static final int attrGroup27Index6 = 6;
    public static final int attrGroup27Index10 = 10;
    public static final int attrGroup27Index11 = 11;
    public static final int attrGroup27Index12 = 12;
    public static final int attrGroup27Index13 = 13;
    public static final int attrGroup27Index16 = 16;
    public static final int attrGroup27Index17 = 17;
    public static final int attrGroup27Index18 = 18;
    public static final int attrGroup27Index19 = 19;
    public static final int attrGroup27Index20 = 20;
    public static final int attrGroup27Index21 = 21;
    public static final int attrGroup27Index23 = 23;
    public static final int attrGroup27Index24 = 24;
    public static final int attrGroup27Index26 = 26;

    public static final int[] attrGroup28 = {16842930, 16843126, 16843131, 16843362, 2130969375};
    public static final int attrGroup28Index0 = 0;
    public static final int attrGroup28Index1 = 1;
    public static final int attrGroup28Index2 = 2;
    public static final int attrGroup28Index3 = 3;
    public static final int attrGroup28Index4 = 4;

    public static final int[] attrGroup29 = {16843044, 16843045, 16843074, 2130969434, 2130969455, 2130969495, 2130969496, 2130969498,
            2130969593, 2130969594, 2130969595, 2130969634, 2130969644, 2130969645};

    public static final int[] attrGroup30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969021, 2130969030, 2130969532, 2130969581};
    public static final int attrGroup30Index0 = 0;
    public static final int attrGroup30Index1 = 1;
    public static final int attrGroup30Index2 = 2;
    public static final int attrGroup30Index10 = 10;
    public static final int attrGroup30Index11 = 11;
    public static final int attrGroup30Index12 = 12;
    public static final int attrGroup30Index13 = 13;
    public static final int attrGroup30Index14 = 14;
    public static final int attrGroup30Index15 = 15;

    public static final int[] attrGroup31 = {16842927, 16843072, 2130968699, 2130968769, 2130968770, 2130968831, 2130968832, 2130968833,
            2130968834, 2130968835, 2130968836, 2130969210, 2130969212, 2130969265, 2130969273, 2130969326,
            2130969327, 2130969375, 2130969486, 2130969488, 2130969489, 2130969606, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969617, 2130969618};
    public static final int attrGroup31Index0 = 0;
    public static final int attrGroup31Index2 = 2;
    public static final int attrGroup31Index3 = 3;
    public static final int attrGroup31Index4 = 4;
    public static final int attrGroup31Index5 = 5;
    public static final int attrGroup31Index6 = 6;
    public static final int attrGroup31Index7 = 7;
    public static final int attrGroup31Index8 = 8;
    public static final int attrGroup31Index9 = 9;
    public static final int attrGroup31Index10 = 10;
    public static final int attrGroup31Index11 = 11;
    public static final int attrGroup31Index12 = 12;
    public static final int attrGroup31Index13 = 13;
    public static final int attrGroup31Index14 = 14;
    public static final int attrGroup31Index15 = 15;
    public static final int attrGroup31Index16 = 16;
    public static final int attrGroup31Index17 = 17;
    public static final int attrGroup31Index18 = 18;
    public static final int attrGroup31Index19 = 19;
    public static final int attrGroup31Index20 = 20;
    public static final int attrGroup31Index21 = 21;
    public static final int attrGroup31Index22 = 22;
    public static final int attrGroup31Index23 = 23;
    public static final int attrGroup31Index24 = 24;
    public static final int attrGroup31Index25 = 25;
    public static final int attrGroup31Index26 = 26;
    public static final int attrGroup31Index27 = 27;
    public static final int attrGroup31Index28 = 28;
    public static final int attrGroup31Index29 = 29;

    public static final int[] attrGroup32 = {16842752, 16842970, 2130969347, 2130969350, 2130969583};
    public static final int attrGroup32Index0 = 0;
    public static final int attrGroup32Index4 = 4;

    public static final int[] attrGroup33 = {16842964, 2130968649, 2130968650};
    public static final int attrGroup33Index0 = 0;
    public static final int attrGroup33Index1 = 1;
    public static final int attrGroup33Index2 = 2;

    public static final int[] attrGroup34 = {16842960, 16842994, 16842995};
    public static final int attrGroup34Index0 = 0;
    public static final int attrGroup34Index1 = 1;
    public static final int attrGroup34Index2 = 2;
}
