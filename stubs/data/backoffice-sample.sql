-- One demo restaurant: company/brand/branch 1, menu MAIN, one zone with six tables.
-- Logins (Set_POTS_Info.Password): 1234 = Sara (admin, POS 1), 5678 = Omar (waiter, POS 2).
INSERT INTO UserMaster VALUES
 ('1','sara','1234','E001','Sara Admin','Manager','1','1','1','1','2024-01-01 00:00:00','1','2024-01-01 00:00:00','True','True','True','False','TAB1'),
 ('2','omar','5678','E002','Omar Waiter','Waiter','1','2','1','1','2024-01-01 00:00:00','1','2024-01-01 00:00:00','True','False','False','False','TAB1');
INSERT INTO Set_POTS_Info VALUES
 ('1','1','1','1','E001','1234','MAIN','1','TAB1'),
 ('2','1','1','1','E002','5678','MAIN','2','TAB1');
-- Order types. The dashboard lists "ActiveStatus='True' or ActiveStatus='true' and ID != 4", so ID 4
-- is stored as 'true' and drops out: the list is 1,2,3,5 and its 4th row (Dine In) opens the tables.
INSERT INTO POS_DeliverySetup VALUES
 ('1','Take Away','Collected at the counter','True'),
 ('2','Drive Thru','Served at the car window','True'),
 ('3','Pick Up','Ordered ahead, picked up','True'),
 ('4','Delivery','Home delivery (not offered on the tablet)','true'),
 ('5','Dine In','Table service','True');
-- ControlName equals ControlID so that the open-order TableNo (the ControlID the app sends) also
-- matches the table name the app compares it with.
INSERT INTO POS_Table_Template VALUES ('1','1','1','1','Main Hall','#FFFFFF','True');
INSERT INTO POS_Table_Controls VALUES
 ('1','1','1','True'),('2','2','1','True'),('3','3','1','True'),
 ('4','4','1','True'),('5','5','1','True'),('6','6','1','True');
-- E_BUTTON_NAME is the category's kitchen printer (host:port), see BackOffice.setPrinter.
INSERT INTO POS_MenuCategory VALUES
 ('1','MAIN','1','1','1','1','0','Hot Food','127.0.0.1:9100','','#E67E22','#FFFFFF','Kitchen','','True',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA637856A74453C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B00C68A185B1C1BD10C0000000049454E44AE426082'),
 ('2','MAIN','1','1','1','2','0','Drinks','127.0.0.1:9101','','#2E86C1','#FFFFFF','Bar','','True',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA63D06B3B4853C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B00121BD44CCED409B00000000049454E44AE426082');
INSERT INTO POS_Settings VALUES ('MasterPrinter','127.0.0.1:9102');
INSERT INTO Inv_ModifierCategory VALUES ('1','1','90','Extras','True');
-- ID = Itemid for every item (the app uses both). Item 201 is the modifier (category 90).
INSERT INTO POS_MenuItem VALUES
 ('101','101','MAIN','Chicken Burger','1','1','1','1','2.500','1.100','1','1','#C0392B','#FFFFFF','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA633860A94D53C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B00FF34903DD46B7A760000000049454E44AE426082'),
 ('102','102','MAIN','Beef Shawarma','1','1','1','1','1.750','0.800','1','1','#8E44AD','#FFFFFF','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA63E873594B53C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B007067FC4C391738A20000000049454E44AE426082'),
 ('103','103','MAIN','French Fries','1','1','1','1','0.750','0.250','1','1','#F1C40F','#000000','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002B4944415478DA63F878849FA68861D482510B462D18B560D482510B462D18B560D482510B462D182A16000016B9106AD8D5E69F0000000049454E44AE426082'),
 ('104','104','MAIN','Orange Juice','1','1','1','1','1.250','0.400','1','2','#F39C12','#000000','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DAEDCD410900000804B0CB607E5B5AC0143E84C1FECB749D8A402010080402814020F8122C20FA845BF5A0032E0000000049454E44AE426082'),
 ('105','105','MAIN','Lemon Mint','1','1','1','1','1.500','0.350','1','2','#27AE60','#FFFFFF','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA63505F974053C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B001F3AD43D9BCC36A30000000049454E44AE426082'),
 ('201','201','MAIN','Extra Cheese','1','1','1','1','0.250','0.100','1','90','#F7DC6F','#000000','True','1','2024-01-01 00:00:00','1','False',X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DAEDCD310D00000803B039C6303E7851C141D2A47F335DA722100804028140201008BE040BE1AB0888B1F1D19A0000000049454E44AE426082');
-- Extra Cheese can be added to the burger and the shawarma.
INSERT INTO Inv_ModifierDetail VALUES
 ('201','1','Extra Cheese','101','True','False'),
 ('201','2','Extra Cheese','102','True','False');
-- Only recipes with ModifierRecipe 'False' appear in the item grid.
INSERT INTO Inv_RecipeMaster VALUES
 ('101','R101','Chicken Burger','1','0','','False','True','','2.500','1','1','True','False','False'),
 ('102','R102','Beef Shawarma','1','0','','False','True','','1.750','1','1','True','False','False'),
 ('103','R103','French Fries','1','0','','False','True','','0.750','1','1','False','False','False'),
 ('104','R104','Orange Juice','2','0','','False','True','','1.250','1','1','False','False','False'),
 ('105','R105','Lemon Mint','2','0','','False','True','','1.500','1','1','False','False','False'),
 ('201','R201','Extra Cheese','90','0','','False','True','','0.250','1','1','False','False','True');
INSERT INTO Inv_ItemMaster VALUES
 ('101','101','Chicken Burger','520','24','980','45','30','2','150','300'),
 ('102','102','Beef Shawarma','610','30','1200','50','35','3','120','280'),
 ('103','103','French Fries','320','15','250','41','4','1','15','120'),
 ('104','104','Orange Juice','110','0','2','26','2','1','25','40'),
 ('105','105','Lemon Mint','90','0','5','23','0','0','10','5');
-- Happy hour: Lemon Mint at 1 for the whole period.
INSERT INTO Sys_GroupMaster VALUES
 ('1','1','1','Happy Hour','S','Scheduled drink price','1','1','01/01/2024 00:00:00','12/31/2099 00:00:00','01/01/2024 00:00:00','01/01/2024 00:00:00','True');
INSERT INTO Inv_ScheduleRecipePrice VALUES
 ('1','1','1','1','105','1','01/01/2024 00:00:00','12/31/2099 00:00:00','01/01/2024 00:00:00','1','1.500');
INSERT INTO Set_Parameter VALUES
 ('1','1','1','1','1','Is Item Wise TAX (GST)','False','Tax worked out per item','1','2024-01-01 00:00:00','True'),
 ('2','1','1','1','1','Is Show Nutrition on POS','False','Show nutrition facts on the POS','1','2024-01-01 00:00:00','True');
INSERT INTO Inv_TaxMaster VALUES
 ('1','1','1','1','VAT','1','5','1','1','','','','','','True','1','2024-01-01 00:00:00','1','2024-01-01 00:00:00');
INSERT INTO Inv_SetItemTax VALUES
 ('1','1','MAIN','101','101','1'),('1','1','MAIN','102','102','1'),('1','1','MAIN','103','103','1'),
 ('1','1','MAIN','104','104','1'),('1','1','MAIN','105','105','1');
INSERT INTO Set_DenominationDetail VALUES ('0.100'),('0.500'),('1.000'),('5.000'),('10.000'),('20.000');
