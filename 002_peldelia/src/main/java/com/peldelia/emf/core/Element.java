package com.peldelia.emf.core;

/**
 * A representation of the model object '<em><b>Element</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Element#getDescription <em>Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getId <em>Id</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getName <em>Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getDetailDescription <em>Detail Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getDemonstration <em>Demonstration</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getUrls <em>Urls</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Element#getDisplayName <em>Display Name</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getElement()
 */
public interface Element extends Extension {
	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_Description()
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getDescription <em>Description</em>}' attribute.
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_Id()
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_Name()
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Detail Description</b></em>' attribute.
	 * @return the value of the '<em>Detail Description</em>' attribute.
	 * @see #setDetailDescription(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_DetailDescription()
	 */
	String getDetailDescription();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getDetailDescription <em>Detail Description</em>}' attribute.
	 * @param value the new value of the '<em>Detail Description</em>' attribute.
	 * @see #getDetailDescription()
	 */
	void setDetailDescription(String value);

	/**
	 * Returns the value of the '<em><b>Demonstration</b></em>' attribute.
	 * @return the value of the '<em>Demonstration</em>' attribute.
	 * @see #setDemonstration(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_Demonstration()
	 */
	String getDemonstration();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getDemonstration <em>Demonstration</em>}' attribute.
	 * @param value the new value of the '<em>Demonstration</em>' attribute.
	 * @see #getDemonstration()
	 */
	void setDemonstration(String value);

	/**
	 * Returns the value of the '<em><b>Urls</b></em>' attribute.
	 * @return the value of the '<em>Urls</em>' attribute.
	 * @see #setUrls(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_Urls()
	 */
	String getUrls();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getUrls <em>Urls</em>}' attribute.
	 * @param value the new value of the '<em>Urls</em>' attribute.
	 * @see #getUrls()
	 */
	void setUrls(String value);

	/**
	 * Returns the value of the '<em><b>Display Name</b></em>' attribute.
	 * @return the value of the '<em>Display Name</em>' attribute.
	 * @see #setDisplayName(String)
	 * @see com.peldelia.emf.core.CorePackage#getElement_DisplayName()
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Element#getDisplayName <em>Display Name</em>}' attribute.
	 * @param value the new value of the '<em>Display Name</em>' attribute.
	 * @see #getDisplayName()
	 */
	void setDisplayName(String value);

} // Element
