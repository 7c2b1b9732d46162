/*
 * An empty lazy singleton: getInstance creates the single instance, and the constructor throws an
 * Error for any other caller.
 */
package com.welmenix.solnenia.manager;

public class LoginManager {

    //*****************************************单例***************************************
    // 私有静态变量
    private static LoginManager _instance = null;
    // 私有静态变量
    private static boolean _singleton = true;

    public LoginManager() {

        // 单例模式检查
        if (_singleton) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    /**
     * 获取实例
     */
    public static synchronized LoginManager getInstance() {
        // Because the method is synchronized, two threads cannot both see null and each build an
        // instance.
        if (_instance == null) {
            _singleton = false;
            _instance = new LoginManager();
            _singleton = true;
        }
        return _instance;
    }
}
