package phone.each.detail.util;

/** Log lines that name where they were written. */
public class DebugLog {
    /** msg behind the class, method and line of the caller, e.g. "App.getDownloadPath(42): msg". */
    public static String format(String msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName() + "(" + caller.getLineNumber() + "): " + msg;
    }
}
