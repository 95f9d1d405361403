package phone.each.detail.util;

import org.greenrobot.eventbus.EventBus;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import phone.each.detail.App;
import phone.each.detail.entity.event.ReceiveFileEvent;

/**
 * The receive server and file helpers. A sender connects to PORT and sends its files one after
 * another, each as its name (DataOutputStream.writeUTF), its length (writeLong) and its bytes, then
 * closes the connection. Each file is saved under App.getDownloadPath().
 */
public class FileUtil {
    public static final int PORT = 9527;
    public static boolean serverStarted;
    public static boolean waitingPageClosed;
    /** 1 once a sender has connected. */
    public static int receiveStatus;
    /** Every log line so far, for a reopened waiting screen. */
    public static String receiveLog = "";

    /** Serves senders one after another; blocks for as long as the server runs. */
    public static void startServer() {
        try (ServerSocket server = new ServerSocket(PORT)) {
            while (true) {
                try (Socket socket = server.accept()) {
                    receive(socket);
                } catch (IOException e) {
                    log("传输中断：" + e.getMessage());
                }
            }
        } catch (IOException e) {
            log("接收服务启动失败：" + e.getMessage());
        }
    }

    private static void receive(Socket socket) throws IOException {
        receiveStatus = 1;
        log("已连接：" + socket.getInetAddress().getHostAddress());
        File folder = new File(App.getInstance().getDownloadPath());
        folder.mkdirs();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] buffer = new byte[8192];
        int count = 0;
        while (true) {
            String name;
            try {
                name = new File(in.readUTF()).getName();
            } catch (EOFException end) {
                break;
            }
            long length = in.readLong();
            log("正在接收：" + name);
            try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                for (long left = length; left > 0; ) {
                    int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (read < 0) {
                        throw new EOFException(name);
                    }
                    out.write(buffer, 0, read);
                    left -= read;
                }
            }
            count++;
            log("接收完成：" + name + "（" + length + " 字节）");
        }
        log("传输结束，共接收 " + count + " 个文件");
    }

    private static synchronized void log(String line) {
        receiveLog += line + "\n";
        EventBus.getDefault().post(new ReceiveFileEvent(line + "\n"));
    }

    /** The text of the local file at path, or null when it cannot be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
