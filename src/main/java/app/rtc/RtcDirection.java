package app.rtc;

/**
 * Which directions of media a peer handles.
 */
public enum  RtcDirection {
      U_RTC_INACTIVE,     //不响应对方(即对方发推流不收流)
      U_RTC_SEND_RECV,    //发送和接收都响应
      U_RTC_SEND_ONLY,    //发送不接收
      U_RTC_RECV_ONLY,    //不发送接收
}
