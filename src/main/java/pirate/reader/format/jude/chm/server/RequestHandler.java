/*
 * Serves one accepted connection on its own thread. It reads request lines until a blank line or
 * end of stream, and for each GET or POST line looks up the path in the ContentSource. A found
 * entry gets a 200 header followed by its bytes; a missing one gets a 404 page. The socket is
 * closed after the loop, and any exception writes a 500 page and closes the socket.
 */
package pirate.reader.format.jude.chm.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.StringTokenizer;

import pirate.reader.format.jude.chm.file.ChmEntry;

public final class RequestHandler extends Thread {
  
	private Socket socket;
	private ContentSource source;
	private InputStream input;
	private OutputStream output;
    
	public RequestHandler(ContentSource source, Socket socket) throws IOException {
		this.socket = socket;
		this.source = source;
		this.input = this.socket.getInputStream();
		this.output = this.socket.getOutputStream();
	}

   @Override
   public final void run(){
	try {
		
	    BufferedReader reader = new BufferedReader(new InputStreamReader(this.input));
	    while(true) {
	    	String readLine = reader.readLine();
	    	// readLine strips the line terminator, so the blank line that ends the headers arrives
	    	// as "" and stops the loop.
	    	if(readLine==null || readLine.equals("\r\n") || readLine.equals("")){
	    		break;
	    	}
	    	StringTokenizer tokenizer = new StringTokenizer(readLine);
	    	// Header lines such as "Host: ..." also reach this point; their first token is neither
	    	// GET nor POST, so they are skipped. A line of only spaces makes nextToken throw,
	    	// which ends in the 500 response.
	    	String method = tokenizer.nextToken().toUpperCase();
	    	if(method.equals("GET") || method.equals("POST")){
	    		String route = tokenizer.nextToken();
	    		
	    		if(route != null){
			        // The route is given a leading "/" so lookups by path are uniform whatever
			        // form the client sends.
			        if('/'!=route.charAt(0)){
		                route="/"+route;
			        }
			        String extension = null;
			        String type=null;
			        
			        // The extension is the text after the last dot, with any "#fragment" removed:
			        // "/a/b.HTM#top" gives "htm", which maps to text/html. A route without a dot
			        // is used whole as the extension.
			        int splitPos = route.lastIndexOf(".");
			        
			        if(splitPos !=-1 ){
			        	extension=route.substring(splitPos+1);
			        }else{
			        	extension=route;
			        }
	                if((splitPos = extension.indexOf("#")) != -1){
	                	extension = extension.substring(0, splitPos);
	                }
					    
			        extension=extension.toLowerCase();
			        // Only the extensions listed here get a content type; any other leaves type
			        // null.
			        if(extension.equals("htm") || extension.equals("html"))
			        	type = "text/html";
			        else if(extension.equals("png"))
			        	type = "image/png";
			        else if(extension.equals("bmp"))
			        	type = "image/bitmap";
			        else if(extension.equals("css"))
			        	type = "text/css";
			        else if(extension.equals("gif"))
			        	type = "image/gif";
			        else if(extension.equals("js"))
			        	type = "application/x-javascript";
					else if(extension.equals("jpg") || extension.equals("jpeg") || extension.equals("jpe"))
						type = "image/jpeg";

				    // do file/url handling
			        ChmEntry entry = source.getEntry(route);
				    if(entry!=null){
				    	StringBuilder sb = new StringBuilder("HTTP/1.0 200 OK\r\nConnection: close\r\n");
				    	// The length comes from the entry, cast to int, and Connection: close
				    	// tells the client the socket will not be reused.
				    	sb.append("Content-Length: ").append((int) entry.getLength()).append("\r\n");
				    	sb.append("Content-Type: ").append(type).append("\r\n\r\n");
						
						this.output.write(sb.toString().getBytes());
				        
				        // The entry bytes follow the blank header line directly on the same
				        // stream.
				        source.writeEntry(entry, this.output);
				    }else{
					    this.output.write("HTTP/1.1 404 File not found\r\nConnection: close\r\n".getBytes());
					    this.output.write("Content-Type: text/html; charset=iso-8859-1\r\n\r\n".getBytes());
					    this.output.write("<html><head><title>404 File Not Found</title></head><body><h1>404 File not found</h1></body></html>\r\n".getBytes());
				    }
	    		}
	    	}
	    }

	    // Closing the reader also closes the socket's input stream, so the output and the socket
	    // are closed after it.
	    reader.close();
	    this.output.close();
	    this.socket.close();
	} catch (Exception e) {
	    try {
	    	this.output.write("HTTP/1.1 500 Unknown request\r\nConnection: close\r\n".getBytes());
	    	this.output.write("Content-Type: text/html; charset=iso-8859-1\r\n\r\n".getBytes());
	    	this.output.write("<html><head><title>500 Unknown thing</title></head><body><h1>500 Unknown thing</h1></body></html>\r\n".getBytes());
	    } catch (IOException e2) {
	    }
	    try {
	    	this.socket.close();
	    } catch (IOException e2) {
	    }
	 }
  }
}
