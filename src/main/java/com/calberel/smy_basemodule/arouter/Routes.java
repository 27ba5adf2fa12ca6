/*
 * Route path constants grouped by feature, each built from the group's GROUP prefix plus a slash
 * and a page name.
 */
package com.calberel.smy_basemodule.arouter;

public interface Routes {

  interface BASIC {
    /**
     * Interface fields are implicitly public static final, and joining constants keeps them
     * compile-time constants, so they can be used in annotations and switch labels.
     */
    String GROUP = "/basic";
    String TEST = GROUP + "/test";
    String WebActivity = GROUP +"/WebActivity";

  }

  interface Main {
    String GROUP = "/main";
    String MainActivity = GROUP + "/MainActivity";
    String GuideActivity = GROUP + "/GuideActivity";

  }

  interface Home {
    String GROUP = "/home";
    /**
     * This has the same name as BASIC.TEST but a different value: Home.TEST is "/home/test" and
     * BASIC.TEST is "/basic/test".
     */
    String TEST = GROUP + "/test";

    String MapGuideActivity = GROUP + "/MapGuideActivity";
    String ListGuideActivity = GROUP + "/ListGuideActivity";

    String CulturalDictionaryActivity = GROUP + "/CulturalDictionaryActivity";
    String CulturalDictionaryDetailsActivity = GROUP + "/CulturalDictionaryDetailsActivity";

    String ScenicIntroActivity = GROUP + "/ScenicIntroActivity";
    String SpotPlayActivity = GROUP + "/SpotPlayActivity";
    String SpotPlayActivity2 = GROUP + "/SpotPlayActivity2";

    String VideoplayerActivity = GROUP + "/VideoplayerActivity";
  }
  interface Destination{
     String GROUP = "/destination";
     String TEST = GROUP + "/test";

     String  ChooseCityActivity  = GROUP + "/ChooseCityActivity";

  }
  interface User{
      String GROUP = "/user";
      String TEST = GROUP + "/test";

      String SettingActivity = GROUP+"/SettingActivity";
      String FeedbackActivity = GROUP+"/FeedbackActivity";

      String DownLoadActivity = GROUP + "/DownLoadActivity";
  }
}
