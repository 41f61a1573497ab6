package com.meihu.beautylibrary;

/**
 * Stand-in for the beauty engine's SDK entry. It answers the basic version ("") until a test
 * sets another one.
 */
public class MHSDK {

  private static final MHSDK INSTANCE = new MHSDK();

  private String ver = "";

  public static MHSDK getInstance() {
    return INSTANCE;
  }

  public String getVer() {
    return ver;
  }

  /** For tests only: "1" stands for the pro version. */
  public void setVer(String ver) {
    this.ver = ver;
  }
}
