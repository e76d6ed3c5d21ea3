package addicon;

/**
 * The other-apps list server's address and what it last sent. The address is this machine's
 * list server (stubs/server/ListServer.java).
 */
public class Laura_ConstantsBanner {

	/**
	 * Not final, so tests can point it elsewhere and put it back before each test.
	 */
	public static String SERVER_URL = "http://localhost:8089/";
	public static String PACKAGE_NAME;
	public static String[] apppackagenamelistbanner;
	public static String[] appnamelistbanner;
}
