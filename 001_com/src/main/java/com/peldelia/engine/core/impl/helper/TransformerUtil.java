/*
 * Turns SOAP call arguments into an XML body string and parses a response back into an argument
 * array. marshall walks the part QNames. It writes XSD simple types inline with xsi:type. For
 * other parts it resolves an SDO type by QName or by global element, then writes either one
 * data-type element or a DataObject filled from consecutive arguments through XmlSerializer. RPC
 * style wraps the result in an operation element. unmarshall goes the other way, splitting a
 * DataObject into its property values. transformValue renders simple values and Base64-encodes
 * binary input.
 */
package com.peldelia.engine.core.impl.helper;

import com.peldelia.ext.data.nserialize.XmlSerializer;
import com.peldelia.ext.data.sdo.type.EOSDataTypes;
import com.peldelia.ext.infra.security.BASE64Encoder;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang.StringEscapeUtils;

public class TransformerUtil {

  private static String XSD_NS="http://www.w3.org/2001/XMLSchema";
  /**
   * Used as a set; only the keys are checked.
   */
  private static Map/*<QName,Object>*/ XSD_SIMPLE_TYPES;
  static {
    XSD_SIMPLE_TYPES = new HashMap/*<QName,Object>*/();
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"string"),new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"int"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"short"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"float"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"double"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"decimal"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"time"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"long"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"duration"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"date"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"dateTime"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"byte"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"boolean"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"anyURI"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"base64Binary"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"anyType"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"anySimpleType"), new Object());
    XSD_SIMPLE_TYPES.put(new QName(XSD_NS,"hexBinary"), new Object());
  }
  
  public static String marshall(String operationName,String style,String bodyNS,String[] partNames,QName[] qnames,Object[] source) throws IOException{
    StringBuilder sb = new StringBuilder();
    
    // The index moves through source independently of i. For example, parts [xsd:string, a complex
    // type with 3 properties] consume source[0] and then source[1..3], 4 arguments in all.
    int index=0;
    // partNames must be at least as long as qnames; the parts read source in order, a simple part
    // one argument and a complex part one per property.
    for (int i=0;i<qnames.length;i++) {
      // The key must match on both namespace and local part. An xsd:int part p with argument 5
      // writes <p xsi:type="xsd:int">5</p>, with the text XML-escaped.
      if (XSD_SIMPLE_TYPES.containsKey(qnames[i])) {
        sb.append("<").append(partNames[i]).append(" xsi:type=\"").append("xsd:").append(qnames[i].getLocalPart()).append("\">").append(StringEscapeUtils.escapeXml(transformValue(qnames[i],source[index++])));
        sb.append("</").append(partNames[i]).append(">");
      } else {
        String ns = qnames[i].getNamespaceURI();
        String lp = qnames[i].getLocalPart();
        
        // first look up the type by the qname;
        Type type=TypeHelper.INSTANCE.getType(ns,lp);
        // A type found by QName uses the part name when it is not null. A type reached through a
        // global element keeps the element's local name.
        String rootName = lp;
        if (type==null) {
        // then use global element name
          Property p = XSDHelper.INSTANCE.getGlobalProperty(ns,lp,true);
          if (p==null) {
            // not define
            throw new RuntimeException("Not found the schema define {"+ns+"}"+lp+".");
          }
          type = p.getType();
        }else{
          // part name is from the wsdl;
          rootName = partNames[i]==null?lp:partNames[i];
        }
        // A data-type part takes exactly one argument, and null is written as empty text. The
        // xsi:type attribute is added only in RPC style.
        if (type.isDataType()) {
            String typeName = type.getName();
            String xsdType = EOSDataTypes.toXSDType(typeName);
            sb.append("<").append(rootName);
            
            if (ns!=null && ns.length()>0)
                sb.append(" xmlns=\"").append(ns).append("\"");
            
            if ("rpc".equalsIgnoreCase(style))
            	sb.append(" xsi:type=\"").append("xsd:").append(xsdType).append("\"");
            
            String str = source[index] == null ? "":source[index].toString();
            index++;
            sb.append(">").append(str);
            sb.append("</").append(rootName).append(">");
        } else {
        // global define;
            DataObject sdo = DataFactory.INSTANCE.create(type);
            List properties = sdo.getInstanceProperties();
            // With exactly one part, the property count must equal the argument count. With more
            // parts, only running out of arguments is checked, at the loop below.
            if (qnames.length==1 && properties.size()!=source.length) {
              throw new RuntimeException("Schema define elements count not match the parameters.");
            }
            for (int j=0;j<properties.size();j++) {
              Property p = (Property) properties.get(j);
              String propName = p.getName();
              if (index>=source.length) {
                throw new RuntimeException("Schema define elements count not match the parameters. arguments at least:"+index+";actual:"+source.length);
              }
              // Properties are filled by name in instance-property order.
              sdo.set(propName,source[index++]);
            }
            sb.append(new XmlSerializer().marshallToString(sdo,rootName));
        }
      }
    }
    
    // RPC style declares the xsi namespace on the operation element, plus bodyNS as the default
    // namespace when it is not empty. Document style returns the parts joined with no wrapper.
    if ("rpc".equalsIgnoreCase(style)) {
        if(bodyNS==null || bodyNS.length()==0)
            return "<"+operationName+" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance"+"\">"+(sb.append("</").append(operationName).append(">").toString());
        else
            return "<"+operationName+" xmlns=\""+bodyNS+"\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance"+"\">"+(sb.append("</").append(operationName).append(">").toString());
    }else
        return sb.toString();
  }

  public static String marshall(Map/*<String,Object>*/ objects){
    // Returns null for any input.
    return null;
  }
  
  public static Object[] unmarshall(String omSource){
    Object object = new XmlSerializer().unmarshall(omSource);
    
    if (object instanceof DataObject) {
      DataObject dataObject = (DataObject) object;
      Type t = dataObject.getType();
      // A data-type object comes back whole as the only element.
      if (t.isDataType()) {
        return new Object[]{dataObject};
      } 
      List/*<Object>*/ result = new ArrayList/*<Object>*/();
      // For example, a response object with properties a and b gives [value of a, value of b]. A
      // result that is not a DataObject is wrapped alone at the end of the method.
      List properties = dataObject.getInstanceProperties();
      for (Iterator it = properties.iterator();it.hasNext();) {
        Property p = (Property) it.next();
        String propName = p.getName();
        result.add(dataObject.get(propName));
      }
      
      return result.toArray();
    }
    
    return new Object[] {object};
  }
  public static String transformValue(QName qname,Object value) throws IOException {
    // Null gives an empty string, so the element is written empty.
    if (value==null)return "";
    // Only InputStream and byte[] values are Base64-encoded. Any other value, even for a
    // base64Binary part, falls through to toString.
    if ("base64Binary".equalsIgnoreCase(qname.getLocalPart())) {
      // to base64Binary
      if (value instanceof InputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf=new byte[4096];
        InputStream is = (InputStream) value;
        int read;
        // Reads until read returns -1, holding the whole stream in memory before encoding; the
        // caller's stream is closed afterward.
        while( (read=is.read(buf))>=0 ) {
          baos.write(buf,0,read);
        }
        try {
          return new BASE64Encoder().encode(baos.toByteArray());
        } finally {
          is.close();
          baos.close();
        }
      } else if (value instanceof byte[]) {
        return new BASE64Encoder().encode((byte[])value);
      }
    }
    return value.toString();
  }
}
