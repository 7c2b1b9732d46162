package danmaku.json;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

import danmakuutil.StreamUtils;
import net.polyv.danmaku.danmaku.parser.IDataSource;

/**
 * JSON弹幕解析器，构造参数可为JSON字符串，JSON输入流，JSON文件
 */
public class JsonDanmakuParser implements IDataSource<JSONArray> {
	
	private InputStream stream;
	private JSONArray jsonArray;

	/**
	 * @param json json字符串
	 * @throws JSONException
	 */
	public JsonDanmakuParser(String json) throws JSONException {
		// This path never sets stream, so release only clears the array.
		parseJson(json);
	}
	
	/**
	 * @param stream json输入流
	 * @throws JSONException
	 */
	public JsonDanmakuParser(InputStream stream) throws JSONException {
		loadStream(stream);
	}
	
	/**
	 * @param url json url
	 * @throws JSONException
	 */
	public JsonDanmakuParser(URL url) throws JSONException, IOException {
		// The opened stream is kept by the parser and closed only by release().
		this(url.openStream());
	}
	
	/**
	 * @param file json文件
	 * @throws FileNotFoundException
	 * @throws JSONException
	 */
	public JsonDanmakuParser(File file) throws FileNotFoundException, JSONException {
		loadStream(new FileInputStream(file));
	}
	
	/**
	 * 构建文件输入流，现支持http，https，文件，如果需要其他输入流可以单独调用
	 * {@link #JsonDanmakuParser(InputStream)}
	 * @param uri 弹幕数据uri
	 * @throws IOException
	 * @throws JSONException
	 */
	public JsonDanmakuParser(Uri uri) throws IOException, JSONException {
		String scheme = uri.getScheme();
		
		// Schemes other than http, https and file are ignored. The array stays null and there is
		// no stream.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
            loadStream(new URL(uri.toString()).openStream());
		else if ("file".equalsIgnoreCase(scheme))
			loadStream(new FileInputStream(uri.getPath()));
	}
	
	/**
	 * 装载输入流
	 * @param stream
	 */
	private void loadStream(InputStream stream) throws JSONException {

		if (stream == null)
			throw new NullPointerException("input stream cannot be null!");
		
		// The stream is kept open after reading so that release() can close it.
		this.stream = stream;
		try {
			parseJson(StreamUtils.readToString(stream));
		} catch (JSONException e) {
			StreamUtils.closeQuietly(stream);
			this.stream = null;
			throw e;
		}
	}
	
	/**
	 * 解析json字符串
	 * @param jsonString
	 * @throws JSONException
	 */
	private void parseJson(String jsonString) throws JSONException {
		// A null or empty input leaves jsonArray null, so data() can return null.
		if (!TextUtils.isEmpty(jsonString)) {
			jsonArray = new JSONArray(jsonString);
		}
	}

	/* (non-Javadoc)
	 * 获取json
	 * @see IDataSource#data()
	 */
	@Override
	public JSONArray data() {
		return jsonArray;
	}

	/* (non-Javadoc)
	 * 释放资源
	 * @see IDataSource#release()
	 */
	@Override
	public void release() {
		// After release, data() returns null.
		StreamUtils.closeQuietly(stream);
		stream = null;
		jsonArray = null;
	}

}
