/*
 * Checks inputs before splitting an image into a grid of tiles, and downloads an image from a URL
 * only when the scheme is http or https and no resolved address of the host is local.
 * generateImages returns null for a null image or a dimension below 1, otherwise it hands the work
 * to SplitImage.splitImage. loadImage runs isPublicHost before opening any connection and turns a
 * rejection or any exception into null.
 */
package solnedor.speedart.map;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

import javax.imageio.ImageIO;

public class ImageGen {

	public static ImageSplitData generateImages(BufferedImage image, int dimX, int dimY) {
		if(image == null) return null;
		if(dimX < 1 || dimY < 1) return null;
		return SplitImage.splitImage(image, dimX, dimY);
	}
	
	public static BufferedImage loadImage(String lien){
		try{
			URL url = new URL(lien);
			String protocol = url.getProtocol();
			if(!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) return null;
			if(!isPublicHost(url.getHost())) return null;
			// A redirect is not followed: its address has not passed the check.
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setInstanceFollowRedirects(false);
			try(InputStream in = connection.getInputStream()){
				return ImageIO.read(in);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A host with several addresses is rejected if even one is wildcard, loopback, link-local,
	 * site-local or multicast; a name that cannot be resolved throws, and loadImage returns null.
	 */
	private static boolean isPublicHost(String host) throws UnknownHostException {
		for(InetAddress address : InetAddress.getAllByName(host)){
			if(address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
					|| address.isSiteLocalAddress() || address.isMulticastAddress()) return false;
		}
		return true;
	}

}
