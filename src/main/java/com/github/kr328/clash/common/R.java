package com.github.kr328.clash.common;

public final class R {
  private R() {
  }

  public static final class integer {
    public static int release_code = 2131361859;

    private integer() {
    }
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int build_time = 2131886121;

    public static int receive_broadcasts_of_clash = 2131886490;

    public static int receive_clash_broadcasts = 2131886491;

    public static int release_name = 2131886492;

    private string() {
    }
  }
}
