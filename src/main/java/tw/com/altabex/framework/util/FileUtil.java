/*
 * Lists the direct children of a directory as comma-separated, double-quoted names, such as
 * "a","b". A path that is not a directory yields an empty string.
 */
package tw.com.altabex.framework.util;

import java.io.File;

public class FileUtil
{
  public static String getAllFiles(String fileName){
    StringBuffer buf = new StringBuffer();      
    File rootFile    = new File(fileName);    
    if (rootFile.isDirectory()) {
      File childFiles[] = rootFile.listFiles();
      for(int i=0;i<childFiles.length;i++){        
        if (i==0){          
          buf.append("\""+childFiles[i].getName()+"\"");
        }else{
          buf.append(",\""+childFiles[i].getName()+"\"");        
        }
      }      
    }
    return buf.toString();
  }
  public static void main(String [] args){
    System.out.println(getAllFiles("src/tw/com/altabex/framework/net/snmp/mib/V2_8_2/"));    
  }
  
   
}
