/*
 * Builds three fixed lookup tables once, when the class is first initialized, and publishes them
 * as static fields. The first maps two-letter region codes to one or more three-letter currency
 * codes, the second maps some currency codes to a small integer, and the third maps currency codes
 * to another integer. Data moves one way: literal entries fill local maps inside the static block,
 * and each finished map is then assigned to its final field. The three tables share no state. Any
 * chain such as region to currency to integer is left to callers, who must handle the null that a
 * missing key gives back.
 */
package app.message;

import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * acts as a holder for its tables. The static block runs once per class loader, triggered by the
 * first read of any of the fields, and finishes before that read returns.
 */
public abstract class CurrencyCodes {
   /**
    * Region-to-currencies table, read through MultiMap's own methods. Most regions carry one
    * currency and seven carry two, stored in the array order written below.
    */
   public static final MultiMap COUNTRY_CURRENCIES;
   /**
    * Raw HashMap whose values are Integers, each 0, 3 or 4 in the data below. Because the type is
    * raw, get returns Object and callers must cast. Auto-unboxing the null returned for a missing
    * key throws NullPointerException.
    */
   public static final HashMap MINOR_UNIT_DIGITS;
   /**
    * Raw HashMap from a three-letter currency code to an Integer. The values rise by one with each
    * key in alphabetical order, from 12 for AED to 166 for ZMW, so no two keys share a value.
    */
   public static final HashMap CURRENCY_NUMERIC_CODES;

   static {
      // The argument 255 matches the count of putValues calls below, one per region key, in
      // alphabetical order. When regions are added or removed, recount against it.
      MultiMap currencies = new MultiMap(255);
      // Each call passes a fresh one- or two-element array, so no array is shared between keys.
      // Regions that share a currency, such as AC and SH with SHP, simply repeat the code string.
      currencies.putValues("AC", new String[]{"SHP"});
      currencies.putValues("AD", new String[]{"EUR"});
      currencies.putValues("AE", new String[]{"AED"});
      currencies.putValues("AF", new String[]{"AFN"});
      currencies.putValues("AG", new String[]{"XCD"});
      currencies.putValues("AI", new String[]{"XCD"});
      currencies.putValues("AL", new String[]{"ALL"});
      currencies.putValues("AM", new String[]{"AMD"});
      currencies.putValues("AO", new String[]{"AOA"});
      currencies.putValues("AR", new String[]{"ARS"});
      currencies.putValues("AS", new String[]{"USD"});
      currencies.putValues("AT", new String[]{"EUR"});
      currencies.putValues("AU", new String[]{"AUD"});
      currencies.putValues("AW", new String[]{"AWG"});
      currencies.putValues("AX", new String[]{"EUR"});
      currencies.putValues("AZ", new String[]{"AZN"});
      currencies.putValues("BA", new String[]{"BAM"});
      currencies.putValues("BB", new String[]{"BBD"});
      currencies.putValues("BD", new String[]{"BDT"});
      currencies.putValues("BE", new String[]{"EUR"});
      currencies.putValues("BF", new String[]{"XOF"});
      currencies.putValues("BG", new String[]{"BGN"});
      currencies.putValues("BH", new String[]{"BHD"});
      currencies.putValues("BI", new String[]{"BIF"});
      currencies.putValues("BJ", new String[]{"XOF"});
      currencies.putValues("BL", new String[]{"EUR"});
      currencies.putValues("BM", new String[]{"BMD"});
      currencies.putValues("BN", new String[]{"BND"});
      currencies.putValues("BO", new String[]{"BOB"});
      currencies.putValues("BQ", new String[]{"USD"});
      currencies.putValues("BR", new String[]{"BRL"});
      currencies.putValues("BS", new String[]{"BSD"});
      // First of seven keys with two currencies (BT, CU, HT, LS, NA, PA, PS). A caller taking the
      // first element gets BTN here, provided MultiMap keeps the array's order.
      currencies.putValues("BT", new String[]{"BTN", "INR"});
      currencies.putValues("BV", new String[]{"NOK"});
      currencies.putValues("BW", new String[]{"BWP"});
      currencies.putValues("BY", new String[]{"BYN"});
      currencies.putValues("BZ", new String[]{"BZD"});
      currencies.putValues("CA", new String[]{"CAD"});
      currencies.putValues("CC", new String[]{"AUD"});
      currencies.putValues("CD", new String[]{"CDF"});
      currencies.putValues("CF", new String[]{"XAF"});
      currencies.putValues("CG", new String[]{"XAF"});
      currencies.putValues("CH", new String[]{"CHF"});
      currencies.putValues("CI", new String[]{"XOF"});
      currencies.putValues("CK", new String[]{"NZD"});
      currencies.putValues("CL", new String[]{"CLP"});
      currencies.putValues("CM", new String[]{"XAF"});
      currencies.putValues("CN", new String[]{"CNY"});
      currencies.putValues("CO", new String[]{"COP"});
      currencies.putValues("CR", new String[]{"CRC"});
      currencies.putValues("CU", new String[]{"CUP", "CUC"});
      currencies.putValues("CV", new String[]{"CVE"});
      currencies.putValues("CW", new String[]{"ANG"});
      currencies.putValues("CX", new String[]{"AUD"});
      currencies.putValues("CY", new String[]{"EUR"});
      currencies.putValues("CZ", new String[]{"CZK"});
      currencies.putValues("DE", new String[]{"EUR"});
      currencies.putValues("DG", new String[]{"USD"});
      currencies.putValues("DJ", new String[]{"DJF"});
      currencies.putValues("DK", new String[]{"DKK"});
      currencies.putValues("DM", new String[]{"XCD"});
      currencies.putValues("DO", new String[]{"DOP"});
      currencies.putValues("DZ", new String[]{"DZD"});
      currencies.putValues("EA", new String[]{"EUR"});
      currencies.putValues("EC", new String[]{"USD"});
      currencies.putValues("EE", new String[]{"EUR"});
      currencies.putValues("EG", new String[]{"EGP"});
      currencies.putValues("EH", new String[]{"MAD"});
      currencies.putValues("ER", new String[]{"ERN"});
      currencies.putValues("ES", new String[]{"EUR"});
      currencies.putValues("ET", new String[]{"ETB"});
      // Keys such as EU, EA and XK sit alongside the other two-letter keys and map to EUR like
      // their neighbours. The table draws no distinction between kinds of region, so any
      // two-letter key written here is looked up the same way.
      currencies.putValues("EU", new String[]{"EUR"});
      currencies.putValues("FI", new String[]{"EUR"});
      currencies.putValues("FJ", new String[]{"FJD"});
      currencies.putValues("FK", new String[]{"FKP"});
      currencies.putValues("FM", new String[]{"USD"});
      currencies.putValues("FO", new String[]{"DKK"});
      currencies.putValues("FR", new String[]{"EUR"});
      currencies.putValues("GA", new String[]{"XAF"});
      currencies.putValues("GB", new String[]{"GBP"});
      currencies.putValues("GD", new String[]{"XCD"});
      currencies.putValues("GE", new String[]{"GEL"});
      currencies.putValues("GF", new String[]{"EUR"});
      currencies.putValues("GG", new String[]{"GBP"});
      currencies.putValues("GH", new String[]{"GHS"});
      currencies.putValues("GI", new String[]{"GIP"});
      currencies.putValues("GL", new String[]{"DKK"});
      currencies.putValues("GM", new String[]{"GMD"});
      currencies.putValues("GN", new String[]{"GNF"});
      currencies.putValues("GP", new String[]{"EUR"});
      currencies.putValues("GQ", new String[]{"XAF"});
      currencies.putValues("GR", new String[]{"EUR"});
      currencies.putValues("GS", new String[]{"GBP"});
      currencies.putValues("GT", new String[]{"GTQ"});
      currencies.putValues("GU", new String[]{"USD"});
      currencies.putValues("GW", new String[]{"XOF"});
      currencies.putValues("GY", new String[]{"GYD"});
      currencies.putValues("HK", new String[]{"HKD"});
      currencies.putValues("HM", new String[]{"AUD"});
      currencies.putValues("HN", new String[]{"HNL"});
      currencies.putValues("HR", new String[]{"HRK"});
      // HT and PA each pair a local code with USD, written local code first, so USD is the second
      // element in both arrays.
      currencies.putValues("HT", new String[]{"HTG", "USD"});
      currencies.putValues("HU", new String[]{"HUF"});
      currencies.putValues("IC", new String[]{"EUR"});
      currencies.putValues("ID", new String[]{"IDR"});
      currencies.putValues("IE", new String[]{"EUR"});
      currencies.putValues("IL", new String[]{"ILS"});
      currencies.putValues("IM", new String[]{"GBP"});
      currencies.putValues("IN", new String[]{"INR"});
      currencies.putValues("IO", new String[]{"USD"});
      currencies.putValues("IQ", new String[]{"IQD"});
      currencies.putValues("IR", new String[]{"IRR"});
      currencies.putValues("IS", new String[]{"ISK"});
      currencies.putValues("IT", new String[]{"EUR"});
      currencies.putValues("JE", new String[]{"GBP"});
      currencies.putValues("JM", new String[]{"JMD"});
      currencies.putValues("JO", new String[]{"JOD"});
      currencies.putValues("JP", new String[]{"JPY"});
      currencies.putValues("KE", new String[]{"KES"});
      currencies.putValues("KG", new String[]{"KGS"});
      currencies.putValues("KH", new String[]{"KHR"});
      currencies.putValues("KI", new String[]{"AUD"});
      currencies.putValues("KM", new String[]{"KMF"});
      currencies.putValues("KN", new String[]{"XCD"});
      currencies.putValues("KP", new String[]{"KPW"});
      currencies.putValues("KR", new String[]{"KRW"});
      currencies.putValues("KW", new String[]{"KWD"});
      currencies.putValues("KY", new String[]{"KYD"});
      currencies.putValues("KZ", new String[]{"KZT"});
      currencies.putValues("LA", new String[]{"LAK"});
      currencies.putValues("LB", new String[]{"LBP"});
      currencies.putValues("LC", new String[]{"XCD"});
      currencies.putValues("LI", new String[]{"CHF"});
      currencies.putValues("LK", new String[]{"LKR"});
      currencies.putValues("LR", new String[]{"LRD"});
      // Unlike NA further down, this entry lists ZAR first and the local code second. A caller
      // that takes the first element therefore gets ZAR for LS but NAD for NA, even though both
      // arrays hold ZAR.
      currencies.putValues("LS", new String[]{"ZAR", "LSL"});
      currencies.putValues("LT", new String[]{"EUR"});
      currencies.putValues("LU", new String[]{"EUR"});
      currencies.putValues("LV", new String[]{"EUR"});
      currencies.putValues("LY", new String[]{"LYD"});
      currencies.putValues("MA", new String[]{"MAD"});
      currencies.putValues("MC", new String[]{"EUR"});
      currencies.putValues("MD", new String[]{"MDL"});
      currencies.putValues("ME", new String[]{"EUR"});
      currencies.putValues("MF", new String[]{"EUR"});
      currencies.putValues("MG", new String[]{"MGA"});
      currencies.putValues("MH", new String[]{"USD"});
      currencies.putValues("MK", new String[]{"MKD"});
      currencies.putValues("ML", new String[]{"XOF"});
      currencies.putValues("MM", new String[]{"MMK"});
      currencies.putValues("MN", new String[]{"MNT"});
      currencies.putValues("MO", new String[]{"MOP"});
      currencies.putValues("MP", new String[]{"USD"});
      currencies.putValues("MQ", new String[]{"EUR"});
      currencies.putValues("MR", new String[]{"MRU"});
      currencies.putValues("MS", new String[]{"XCD"});
      currencies.putValues("MT", new String[]{"EUR"});
      currencies.putValues("MU", new String[]{"MUR"});
      currencies.putValues("MV", new String[]{"MVR"});
      currencies.putValues("MW", new String[]{"MWK"});
      currencies.putValues("MX", new String[]{"MXN"});
      currencies.putValues("MY", new String[]{"MYR"});
      currencies.putValues("MZ", new String[]{"MZN"});
      currencies.putValues("NA", new String[]{"NAD", "ZAR"});
      currencies.putValues("NC", new String[]{"XPF"});
      currencies.putValues("NE", new String[]{"XOF"});
      currencies.putValues("NF", new String[]{"AUD"});
      currencies.putValues("NG", new String[]{"NGN"});
      currencies.putValues("NI", new String[]{"NIO"});
      currencies.putValues("NL", new String[]{"EUR"});
      currencies.putValues("NO", new String[]{"NOK"});
      currencies.putValues("NP", new String[]{"NPR"});
      currencies.putValues("NR", new String[]{"AUD"});
      currencies.putValues("NU", new String[]{"NZD"});
      currencies.putValues("NZ", new String[]{"NZD"});
      currencies.putValues("OM", new String[]{"OMR"});
      currencies.putValues("PA", new String[]{"PAB", "USD"});
      currencies.putValues("PE", new String[]{"PEN"});
      currencies.putValues("PF", new String[]{"XPF"});
      currencies.putValues("PG", new String[]{"PGK"});
      currencies.putValues("PH", new String[]{"PHP"});
      currencies.putValues("PK", new String[]{"PKR"});
      currencies.putValues("PL", new String[]{"PLN"});
      currencies.putValues("PM", new String[]{"EUR"});
      currencies.putValues("PN", new String[]{"NZD"});
      currencies.putValues("PR", new String[]{"USD"});
      // PS lists ILS and JOD, which are also the only currencies of IL and JO. A lookup by PS
      // therefore returns two codes that each resolve on their own elsewhere in this table.
      currencies.putValues("PS", new String[]{"ILS", "JOD"});
      currencies.putValues("PT", new String[]{"EUR"});
      currencies.putValues("PW", new String[]{"USD"});
      currencies.putValues("PY", new String[]{"PYG"});
      currencies.putValues("QA", new String[]{"QAR"});
      currencies.putValues("RE", new String[]{"EUR"});
      currencies.putValues("RO", new String[]{"RON"});
      currencies.putValues("RS", new String[]{"RSD"});
      currencies.putValues("RU", new String[]{"RUB"});
      currencies.putValues("RW", new String[]{"RWF"});
      currencies.putValues("SA", new String[]{"SAR"});
      currencies.putValues("SB", new String[]{"SBD"});
      currencies.putValues("SC", new String[]{"SCR"});
      currencies.putValues("SD", new String[]{"SDG"});
      currencies.putValues("SE", new String[]{"SEK"});
      currencies.putValues("SG", new String[]{"SGD"});
      currencies.putValues("SH", new String[]{"SHP"});
      currencies.putValues("SI", new String[]{"EUR"});
      currencies.putValues("SJ", new String[]{"NOK"});
      currencies.putValues("SK", new String[]{"EUR"});
      currencies.putValues("SL", new String[]{"SLL"});
      currencies.putValues("SM", new String[]{"EUR"});
      currencies.putValues("SN", new String[]{"XOF"});
      currencies.putValues("SO", new String[]{"SOS"});
      currencies.putValues("SR", new String[]{"SRD"});
      currencies.putValues("SS", new String[]{"SSP"});
      currencies.putValues("ST", new String[]{"STN"});
      currencies.putValues("SV", new String[]{"USD"});
      currencies.putValues("SX", new String[]{"ANG"});
      currencies.putValues("SY", new String[]{"SYP"});
      currencies.putValues("SZ", new String[]{"SZL"});
      currencies.putValues("TA", new String[]{"GBP"});
      currencies.putValues("TC", new String[]{"USD"});
      currencies.putValues("TD", new String[]{"XAF"});
      currencies.putValues("TF", new String[]{"EUR"});
      currencies.putValues("TG", new String[]{"XOF"});
      currencies.putValues("TH", new String[]{"THB"});
      currencies.putValues("TJ", new String[]{"TJS"});
      currencies.putValues("TK", new String[]{"NZD"});
      currencies.putValues("TL", new String[]{"USD"});
      currencies.putValues("TM", new String[]{"TMT"});
      currencies.putValues("TN", new String[]{"TND"});
      currencies.putValues("TO", new String[]{"TOP"});
      currencies.putValues("TR", new String[]{"TRY"});
      currencies.putValues("TT", new String[]{"TTD"});
      currencies.putValues("TV", new String[]{"AUD"});
      currencies.putValues("TW", new String[]{"TWD"});
      currencies.putValues("TZ", new String[]{"TZS"});
      currencies.putValues("UA", new String[]{"UAH"});
      currencies.putValues("UG", new String[]{"UGX"});
      currencies.putValues("UM", new String[]{"USD"});
      currencies.putValues("US", new String[]{"USD"});
      currencies.putValues("UY", new String[]{"UYU"});
      currencies.putValues("UZ", new String[]{"UZS"});
      currencies.putValues("VA", new String[]{"EUR"});
      currencies.putValues("VC", new String[]{"XCD"});
      currencies.putValues("VE", new String[]{"VES"});
      currencies.putValues("VG", new String[]{"USD"});
      currencies.putValues("VI", new String[]{"USD"});
      currencies.putValues("VN", new String[]{"VND"});
      currencies.putValues("VU", new String[]{"VUV"});
      currencies.putValues("WF", new String[]{"XPF"});
      currencies.putValues("WS", new String[]{"WST"});
      currencies.putValues("XK", new String[]{"EUR"});
      currencies.putValues("YE", new String[]{"YER"});
      currencies.putValues("YT", new String[]{"EUR"});
      currencies.putValues("ZA", new String[]{"ZAR"});
      currencies.putValues("ZM", new String[]{"ZMW"});
      // USD is the value for many keys, ZW and US among them. A reverse lookup from a currency
      // back to a region cannot give one answer and would have to collect every matching key.
      currencies.putValues("ZW", new String[]{"USD"});
      // Assigned only after every entry is in, in a single assignment at the end. Class
      // initialization completes before any other thread can read the field, so readers see the
      // full table and never a partly filled one. The final modifier fixes which map the field
      // refers to, not its contents.
      COUNTRY_CURRENCIES = currencies;
      // No entry holds 2. A get for a code such as EUR or USD returns null, and the caller has to
      // choose what that means.
      HashMap<String, Integer> map = new HashMap<String, Integer>();
      // Keys here are not limited to codes used as region values above. ADP, ESP, ITL, BYR and
      // MRO, for example, appear only in this table, so lookups by those codes still return a
      // value although no region maps to them.
      map.put("ADP", 0);
      map.put("AFN", 0);
      map.put("ALL", 0);
      // Value 3 is used by exactly six keys: BHD, JOD, KWD, LYD, OMR and TND. For example,
      // get("KWD") returns Integer 3.
      map.put("BHD", 3);
      map.put("BIF", 0);
      map.put("BYR", 0);
      // CLF and UYW are the only two keys with value 4. Every other entry is 0 or 3.
      map.put("CLF", 4);
      map.put("CLP", 0);
      map.put("DJF", 0);
      map.put("ESP", 0);
      map.put("GNF", 0);
      map.put("IQD", 0);
      map.put("IRR", 0);
      map.put("ISK", 0);
      map.put("ITL", 0);
      map.put("JOD", 3);
      map.put("JPY", 0);
      map.put("KMF", 0);
      map.put("KPW", 0);
      map.put("KRW", 0);
      map.put("KWD", 3);
      map.put("LAK", 0);
      map.put("LBP", 0);
      map.put("LUF", 0);
      map.put("LYD", 3);
      map.put("MGA", 0);
      map.put("MGF", 0);
      map.put("MMK", 0);
      map.put("MRO", 0);
      map.put("OMR", 3);
      map.put("PYG", 0);
      map.put("RSD", 0);
      map.put("RWF", 0);
      map.put("SLL", 0);
      map.put("SOS", 0);
      map.put("STD", 0);
      map.put("SYP", 0);
      map.put("TMM", 0);
      map.put("TND", 3);
      map.put("TRL", 0);
      map.put("UGX", 0);
      map.put("UYI", 0);
      map.put("UYW", 4);
      map.put("VND", 0);
      map.put("VUV", 0);
      map.put("XAF", 0);
      map.put("XOF", 0);
      map.put("XPF", 0);
      map.put("YER", 0);
      map.put("ZMK", 0);
      map.put("ZWD", 0);
      // Published after all puts, in the same way as the region table. A later put through this
      // shared field would change the map for every reader, because final fixes only the
      // reference.
      MINOR_UNIT_DIGITS = map;
      // Entries are written in alphabetical key order and numbered consecutively. A new code
      // inserted in the middle cannot keep both the ordering and the one-step numbering unless the
      // values after it are renumbered. The values are literal data, not computed at runtime.
      HashMap<String, Integer> numericCodesMap = new HashMap<String, Integer>();
      // Worked example: AED is first at 12 and each later key adds one. EUR is the forty-fourth
      // key, so it maps to 12 + 43 = 55.
      numericCodesMap.put("AED", 12);
      numericCodesMap.put("AFN", 13);
      numericCodesMap.put("ALL", 14);
      numericCodesMap.put("AMD", 15);
      numericCodesMap.put("ANG", 16);
      numericCodesMap.put("AOA", 17);
      numericCodesMap.put("ARS", 18);
      numericCodesMap.put("AUD", 19);
      numericCodesMap.put("AWG", 20);
      numericCodesMap.put("AZN", 21);
      numericCodesMap.put("BAM", 22);
      numericCodesMap.put("BBD", 23);
      numericCodesMap.put("BDT", 24);
      numericCodesMap.put("BGN", 25);
      numericCodesMap.put("BHD", 26);
      numericCodesMap.put("BIF", 27);
      numericCodesMap.put("BMD", 28);
      numericCodesMap.put("BND", 29);
      numericCodesMap.put("BOB", 30);
      numericCodesMap.put("BRL", 31);
      numericCodesMap.put("BSD", 32);
      numericCodesMap.put("BTN", 33);
      numericCodesMap.put("BWP", 34);
      numericCodesMap.put("BYN", 35);
      numericCodesMap.put("BZD", 36);
      numericCodesMap.put("CAD", 37);
      numericCodesMap.put("CDF", 38);
      numericCodesMap.put("CHF", 39);
      numericCodesMap.put("CLP", 40);
      numericCodesMap.put("CNY", 41);
      numericCodesMap.put("COP", 42);
      numericCodesMap.put("CRC", 43);
      numericCodesMap.put("CUC", 44);
      // CUC and CUP both have entries here, the two codes the region table lists for CU. Likewise,
      // every currency in the seven two-currency region entries has a key here, so either array
      // element from those lookups resolves: for BT, BTN gives 33 and INR gives 73.
      numericCodesMap.put("CUP", 45);
      numericCodesMap.put("CVE", 46);
      numericCodesMap.put("CZK", 47);
      numericCodesMap.put("DJF", 48);
      numericCodesMap.put("DKK", 49);
      numericCodesMap.put("DOP", 50);
      numericCodesMap.put("DZD", 51);
      numericCodesMap.put("EGP", 52);
      numericCodesMap.put("ERN", 53);
      numericCodesMap.put("ETB", 54);
      numericCodesMap.put("EUR", 55);
      numericCodesMap.put("FJD", 56);
      numericCodesMap.put("FKP", 57);
      numericCodesMap.put("GBP", 58);
      numericCodesMap.put("GEL", 59);
      numericCodesMap.put("GHS", 60);
      numericCodesMap.put("GIP", 61);
      numericCodesMap.put("GMD", 62);
      numericCodesMap.put("GNF", 63);
      numericCodesMap.put("GTQ", 64);
      numericCodesMap.put("GYD", 65);
      numericCodesMap.put("HKD", 66);
      numericCodesMap.put("HNL", 67);
      numericCodesMap.put("HRK", 68);
      numericCodesMap.put("HTG", 69);
      numericCodesMap.put("HUF", 70);
      numericCodesMap.put("IDR", 71);
      numericCodesMap.put("ILS", 72);
      numericCodesMap.put("INR", 73);
      numericCodesMap.put("IQD", 74);
      numericCodesMap.put("IRR", 75);
      numericCodesMap.put("ISK", 76);
      numericCodesMap.put("JMD", 77);
      numericCodesMap.put("JOD", 78);
      numericCodesMap.put("JPY", 79);
      numericCodesMap.put("KES", 80);
      numericCodesMap.put("KGS", 81);
      numericCodesMap.put("KHR", 82);
      numericCodesMap.put("KMF", 83);
      numericCodesMap.put("KPW", 84);
      numericCodesMap.put("KRW", 85);
      numericCodesMap.put("KWD", 86);
      numericCodesMap.put("KYD", 87);
      numericCodesMap.put("KZT", 88);
      numericCodesMap.put("LAK", 89);
      numericCodesMap.put("LBP", 90);
      numericCodesMap.put("LKR", 91);
      numericCodesMap.put("LRD", 92);
      numericCodesMap.put("LSL", 93);
      numericCodesMap.put("LYD", 94);
      numericCodesMap.put("MAD", 95);
      numericCodesMap.put("MDL", 96);
      numericCodesMap.put("MGA", 97);
      numericCodesMap.put("MKD", 98);
      numericCodesMap.put("MMK", 99);
      numericCodesMap.put("MNT", 100);
      numericCodesMap.put("MOP", 101);
      numericCodesMap.put("MRU", 102);
      numericCodesMap.put("MUR", 103);
      numericCodesMap.put("MVR", 104);
      numericCodesMap.put("MWK", 105);
      numericCodesMap.put("MXN", 106);
      numericCodesMap.put("MYR", 107);
      numericCodesMap.put("MZN", 108);
      numericCodesMap.put("NAD", 109);
      numericCodesMap.put("NGN", 110);
      numericCodesMap.put("NIO", 111);
      numericCodesMap.put("NOK", 112);
      numericCodesMap.put("NPR", 113);
      numericCodesMap.put("NZD", 114);
      numericCodesMap.put("OMR", 115);
      numericCodesMap.put("PAB", 116);
      numericCodesMap.put("PEN", 117);
      numericCodesMap.put("PGK", 118);
      numericCodesMap.put("PHP", 119);
      numericCodesMap.put("PKR", 120);
      numericCodesMap.put("PLN", 121);
      numericCodesMap.put("PYG", 122);
      numericCodesMap.put("QAR", 123);
      numericCodesMap.put("RON", 124);
      numericCodesMap.put("RSD", 125);
      numericCodesMap.put("RUB", 126);
      numericCodesMap.put("RWF", 127);
      numericCodesMap.put("SAR", 128);
      numericCodesMap.put("SBD", 129);
      numericCodesMap.put("SCR", 130);
      numericCodesMap.put("SDG", 131);
      numericCodesMap.put("SEK", 132);
      numericCodesMap.put("SGD", 133);
      numericCodesMap.put("SHP", 134);
      numericCodesMap.put("SLL", 135);
      numericCodesMap.put("SOS", 136);
      numericCodesMap.put("SRD", 137);
      numericCodesMap.put("SSP", 138);
      numericCodesMap.put("STN", 139);
      numericCodesMap.put("SYP", 140);
      numericCodesMap.put("SZL", 141);
      numericCodesMap.put("THB", 142);
      numericCodesMap.put("TJS", 143);
      numericCodesMap.put("TMT", 144);
      numericCodesMap.put("TND", 145);
      numericCodesMap.put("TOP", 146);
      numericCodesMap.put("TRY", 147);
      numericCodesMap.put("TTD", 148);
      numericCodesMap.put("TWD", 149);
      numericCodesMap.put("TZS", 150);
      numericCodesMap.put("UAH", 151);
      numericCodesMap.put("UGX", 152);
      // USD resolves to 153 here, whichever of its many regions the code came from. This table is
      // keyed by currency alone and holds no region information.
      numericCodesMap.put("USD", 153);
      numericCodesMap.put("UYU", 154);
      numericCodesMap.put("UZS", 155);
      numericCodesMap.put("VES", 156);
      numericCodesMap.put("VND", 157);
      numericCodesMap.put("VUV", 158);
      numericCodesMap.put("WST", 159);
      numericCodesMap.put("XAF", 160);
      numericCodesMap.put("XCD", 161);
      numericCodesMap.put("XOF", 162);
      numericCodesMap.put("XPF", 163);
      numericCodesMap.put("YER", 164);
      numericCodesMap.put("ZAR", 165);
      // ZMW closes the list with the highest value, 166. From 12 to 166 in steps of one gives 155
      // keys in total, one per put in this block.
      numericCodesMap.put("ZMW", 166);
      // Last of the three assignments. Once the static block completes, all three fields are set
      // and class initialization is done. Any exception thrown while filling the maps would
      // surface as ExceptionInInitializerError on the first use of the class, and later uses would
      // fail with NoClassDefFoundError.
      CURRENCY_NUMERIC_CODES = numericCodesMap;
   }
}
